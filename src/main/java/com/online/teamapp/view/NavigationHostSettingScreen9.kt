/*
 * Wraps `SettingScreen` as a composable destination body. It holds its navigation controllers and
 * view models from construction and passes them on when invoked.
 */
package com.online.teamapp.view

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.online.teamapp.viewmodel.AuthViewModel
import com.online.teamapp.viewmodel.UserDataViewModel

class NavigationHostSettingScreen9(
    private val navController: NavHostController,
    private val authViewModel: AuthViewModel,
    private val userDataViewModel: UserDataViewModel,
    private val firstNavController: NavHostController
) {
    /**
     * The signature matches a navigation host's animated content lambda. Each call forwards the
     * same four stored objects to `SettingScreen`.
     */
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        SettingScreen(
            navController = navController,
            authViewModel = authViewModel,
            userDataViewModel = userDataViewModel,
            firstNavController = firstNavController
        )
    }
}
