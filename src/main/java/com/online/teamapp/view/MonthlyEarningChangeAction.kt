/*
 * Text-change handler that stores the typed value unless it is longer than 30 characters.
 */
package com.online.teamapp.view

import androidx.compose.runtime.MutableState

class MonthlyEarningChangeAction(private val yourMonthlyEarning: MutableState<String>) :
    (String) -> Unit {
    override fun invoke(value: String) {
        // A 31-character input is dropped whole, so the field keeps its previous value and does
        // not truncate.
        if (value.length <= 30) {
            yourMonthlyEarning.value = value
        }
    }
}
