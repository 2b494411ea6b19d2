/*
 * Click handler for a monthly earning item. It copies the earning's value as a string into
 * yourMonthlyEarning, then closes the menu by clearing openMenu2.
 */
package com.online.teamapp.view

import androidx.compose.runtime.MutableState

import com.online.teamapp.model.alldataclass.MonthlyEarning

class SelectMonthlyEarningAction(
    private val yourMonthlyEarning: MutableState<String>,
    private val earning: MonthlyEarning,
    private val openMenu2: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        yourMonthlyEarning.value = earning.monthlyEarning.toString()
        openMenu2.value = false
    }
}
