/*
 * Menu-item callback that navigates to the "UserWithdrawalScreen" route and then sets the shared
 * flag to false, closing the withdrawal dropdown.
 */
package com.online.teamapp.view

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController

class NavigateToWithdrawal(
    private val navController: NavHostController,
    private val openWithdrawalMenu: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        navController.navigate("UserWithdrawalScreen")
        openWithdrawalMenu.value = false
    }
}
