/*
 * Composable body for the withdrawal dropdown, listing KYC, Withdrawal and Terms and Conditions
 * items in that order. Each item's onClick is a callback object that first navigates to its route
 * and then sets openWithdrawalMenu to false. Choosing any item therefore also closes the menu.
 */
package com.online.teamapp.view

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController

class WithdrawalMenuContent(
    private val navController: NavHostController,
    private val openWithdrawalMenu: MutableState<Boolean>
) : @Composable (ColumnScope) -> Unit {

    @Composable
    override fun invoke(columnScope: ColumnScope) {

        // These callback objects are built again on every recomposition rather than remembered.
        DropdownMenuItem(
            text = { Text("KYC") },
            onClick = NavigateToKyc(navController, openWithdrawalMenu),
        )

        DropdownMenuItem(
            text = { Text("Withdrawal") },
            onClick = NavigateToWithdrawal(navController,openWithdrawalMenu),
        )

        DropdownMenuItem(
            text = { Text("Terms and Conditions") },
            onClick = NavigateToTerms(navController,openWithdrawalMenu),
        )
    }
}
