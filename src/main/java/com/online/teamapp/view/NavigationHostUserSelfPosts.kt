/*
 * Wraps a navigation destination's composable content in a class, so that each time the host shows
 * this entry it renders UserSelfPost with the four view models and the navigation controller
 * captured when the object is built.
 */
package com.online.teamapp.view

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.online.teamapp.model.shareviewmodel.UserChatsShareViewModel
import com.online.teamapp.viewmodel.NotificationViewModel
import com.online.teamapp.viewmodel.PostUpdateViewModel
import com.online.teamapp.viewmodel.UserDataViewModel

internal class NavigationHostUserSelfPosts(
    private val userPostViewModel: PostUpdateViewModel,
    private val userDataViewModel: UserDataViewModel,
    private val chatShareViewModel: UserChatsShareViewModel,
    private val notificationViewModel: NotificationViewModel,
    private val navController: NavHostController
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // The animation scope and back stack entry are not passed on, so the screen reads no route
        // arguments and works only from the captured view models and controller.
        UserSelfPost(
            userPostViewModel,
            userDataViewModel,
            chatShareViewModel,
            notificationViewModel,
            navController
        )
    }
}
