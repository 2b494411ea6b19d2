/*
 * Shows one monthly earning as plain text, using the string form of its monthlyEarning value.
 */
package com.online.teamapp.view

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import com.online.teamapp.model.alldataclass.MonthlyEarning

class MonthlyEarningItemContent(
    private val earning: MonthlyEarning
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {

        Text(earning.monthlyEarning.toString())
    }

}
