/*
 * Wraps `UserWithdrawalScreen` as a composable destination body, storing its navigation
 * controller, earning and user data view models, and current user email at construction.
 */
package com.online.teamapp.view

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.online.teamapp.viewmodel.UserDataViewModel
import com.online.teamapp.viewmodel.UserEarningViewModel

class NavigationHostUserWithdrawal95(
    private val navController: NavHostController,
    private val userEarningViewModel: UserEarningViewModel,
    private val currentUserEmail: String,
    private val userDataViewModel: UserDataViewModel
) {
    /**
     * The signature matches a navigation host's animated content lambda. Each call passes the same
     * stored values, so the email stays fixed for the lifetime of this instance.
     */
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        UserWithdrawalScreen(
            navController = navController,
            userEarningViewModel = userEarningViewModel,
            currentUserEmail = currentUserEmail,
            userDataViewModel = userDataViewModel
        )
    }
}
