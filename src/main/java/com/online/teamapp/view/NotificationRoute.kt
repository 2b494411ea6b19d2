/*
 * Supplies the content of the notification destination as a composable function object, which
 * navigation calls with an animation scope and a back stack entry.
 */
package com.online.teamapp.view

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.online.teamapp.model.shareviewmodel.UserChatsShareViewModel
import com.online.teamapp.viewmodel.NotificationViewModel
import com.online.teamapp.viewmodel.UserDataViewModel

/**
 * The email is captured as a plain String when the route is built, so the route keeps that value
 * for its whole life; showing a different email takes a new route object.
 */
class NotificationRoute(
    private val navController: NavHostController,
    private val notificationViewModel: NotificationViewModel,
    private val currentUserEmail: String,
    private val chatShareViewModel: UserChatsShareViewModel,
    private val userDataViewModel: UserDataViewModel
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(
        animatedContentScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry
    ) {
        // Each composition forwards the controller, the stored email and the three view models to
        // NotificationScreen, with nothing changed.
        NotificationScreen(
            navController = navController,
            notificationViewModel = notificationViewModel,
            currentUserEmail = currentUserEmail,
            chatShareViewModel = chatShareViewModel,
            userDataViewModel = userDataViewModel
        )
    }
}
