/*
 * Wraps a single immutable Long amount in a plain class compared by identity.
 */
package com.caldedor.basemodel.bean

class ExperienceAmountBean (
    val amount:Long

)
