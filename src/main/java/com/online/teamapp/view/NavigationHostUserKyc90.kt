/*
 * Wraps `UserKycScreen` as a composable destination body, storing its navigation controller, view
 * model and current user email at construction.
 */
package com.online.teamapp.view

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.online.teamapp.viewmodel.UserDataViewModel

class NavigationHostUserKyc90(
    private val navController: NavHostController,
    private val userDataViewModel: UserDataViewModel,
    private val currentUserEmail: String
) {
    /**
     * The signature matches a navigation host's animated content lambda. Each call passes the
     * stored values to `UserKycScreen`.
     */
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        UserKycScreen(
            navController = navController,
            userDataViewModel = userDataViewModel,
            currentUserEmail = currentUserEmail
        )
    }
}
