package com.online.teamapp.view

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.online.teamapp.viewmodel.UserDataViewModel

/**
 * animatedContentScope and backStackEntry are never read. ForgotPasswordScreen gets only the controller and view model held
 * since construction.
 */
internal class NavigationScreenContent25(private val firstNavController: NavHostController, private val userDataViewModel: UserDataViewModel) :
    @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        ForgotPasswordScreen(firstNavController, userDataViewModel)
    }
}
