/*
 * Turns a navigation destination into the bottom navigation screen. The constructor captures the
 * nav controller and nine view models once, and each call of invoke passes them unchanged to
 * BottomNavigationScreen. The signature takes an AnimatedContentScope and a NavBackStackEntry,
 * which fits a Compose navigation content callback, but neither argument is read.
 */
package com.online.teamapp.view

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.online.teamapp.model.shareviewmodel.UserChatsShareViewModel
import com.online.teamapp.viewmodel.AuthViewModel
import com.online.teamapp.viewmodel.NotificationViewModel
import com.online.teamapp.viewmodel.PostUpdateViewModel
import com.online.teamapp.viewmodel.TaskViewModel
import com.online.teamapp.viewmodel.UserChatsViewModel
import com.online.teamapp.viewmodel.UserDataViewModel
import com.online.teamapp.viewmodel.UserEarningViewModel
import com.online.teamapp.viewmodel.UserFollowViewModel

/**
 * Holds one set of view model instances, so every call of invoke hands the screen those same
 * objects.
 */
internal class BottomNavigationContent(
    private val firstNavController: NavHostController,
    private val authViewModel: AuthViewModel,
    private val userDataViewModel: UserDataViewModel,
    private val userFollowDataViewModel: UserFollowViewModel,
    private val userChatsViewModel: UserChatsViewModel,
    private val userPostViewModel: PostUpdateViewModel,
    private val chatShareViewModel: UserChatsShareViewModel,
    private val notificationViewModel: NotificationViewModel,
    private val userEarningViewModel: UserEarningViewModel,
    private val taskViewModel: TaskViewModel,
) {

    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // Arguments are passed by position, so they must follow the parameter order that
        // BottomNavigationScreen declares.
        BottomNavigationScreen(
            firstNavController,
            authViewModel,
            userDataViewModel,
            userFollowDataViewModel,
            userChatsViewModel,
            userPostViewModel,
            chatShareViewModel,
            notificationViewModel,
            userEarningViewModel,
            taskViewModel
        )
    }
}
