/*
 * Wraps one monthly earning value, stored as a nullable String rather than a number.
 */
package com.online.teamapp.model.alldataclass

data class MonthlyEarning(
    val monthlyEarning:String ?=null
)
