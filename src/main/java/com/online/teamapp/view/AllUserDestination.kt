/*
 * Bundles a fixed set of view models and the nav controller into one callable object whose
 * composable invoke passes them unchanged to AllUserScreen, so a navigation graph can register the
 * screen without building its arguments itself.
 */
package com.online.teamapp.view

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.online.teamapp.model.shareviewmodel.UserChatsShareViewModel
import com.online.teamapp.viewmodel.NotificationViewModel
import com.online.teamapp.viewmodel.UserChatsViewModel
import com.online.teamapp.viewmodel.UserDataViewModel
import com.online.teamapp.viewmodel.UserFollowViewModel

internal class AllUserDestination(
    private val userDataViewModel: UserDataViewModel,
    private val userFollowDataViewModel: UserFollowViewModel,
    private val notificationViewModel: NotificationViewModel,
    private val userChatsViewModel: UserChatsViewModel,
    private val navController: NavHostController,
    private val chatShareViewModel: UserChatsShareViewModel
) {

    /**
     * The animation scope and back stack entry are not read here, so no route arguments from the
     * entry reach AllUserScreen.
     */
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        AllUserScreen(
            userDataViewModel = userDataViewModel,
            userFollowDataViewModel = userFollowDataViewModel,
            notificationViewModel = notificationViewModel,
            userChatsViewModel = userChatsViewModel,
            navController1 = navController,
            chatShareViewModel = chatShareViewModel,


            )

    }
}
