package com.online.teamapp.view

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.online.teamapp.viewmodel.NotificationViewModel
import com.online.teamapp.viewmodel.UserDataViewModel

/**
 * Neither animatedContentScope nor backStackEntry is read. LoginScreen receives only the controller and the two view models
 * captured at construction.
 */
internal class NavigationScreenContent5(
    private val firstNavController: NavHostController,
    private val userDataViewModel: UserDataViewModel,
    private val notificationViewModel: NotificationViewModel
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        LoginScreen(firstNavController, userDataViewModel, notificationViewModel)
    }
}
