package com.online.teamapp.view

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.online.teamapp.viewmodel.UserDataViewModel

/**
 * p1 and p2 are never read. ForgotPasswordScreen gets only the controller and view model held
 * since construction.
 */
internal class NavigationScreenContent25(private val firstNavController: NavHostController, private val userDataViewModel: UserDataViewModel) :
    @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(p1: AnimatedContentScope, p2: NavBackStackEntry) {
        ForgotPasswordScreen(firstNavController, userDataViewModel)
    }
}
