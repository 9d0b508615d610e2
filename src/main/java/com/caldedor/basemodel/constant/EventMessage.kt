package com.caldedor.basemodel.constant

/**
 * 全局事件 消息
 */

class EventMessage<out T> constructor(val type: Int, val data: T)
