/*
 * Menu-item callback that navigates to the "EarningTermsAndConditions" route and then sets the
 * shared flag to false, closing the withdrawal dropdown.
 */
package com.online.teamapp.view

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController

class NavigateToTerms(
    private val navController: NavHostController,
    private val openWithdrawalMenu: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        navController.navigate("EarningTermsAndConditions")
        openWithdrawalMenu.value = false
    }
}
