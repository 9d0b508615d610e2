/*
 * Success flag sent over EventBus; BaseDanceFragment builds its widget only when it is true.
 */
package com.caldedor.shortplay.event

class DPInitEvent(var isSuccess: Boolean)
