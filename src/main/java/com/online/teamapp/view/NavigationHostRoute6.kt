/*
 * Turns the profile screen into a navigation destination. It holds the controller and six view
 * models given at construction and passes them to ProfileScreen whenever the destination composes.
 */
package com.online.teamapp.view

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.online.teamapp.model.shareviewmodel.UserChatsShareViewModel
import com.online.teamapp.viewmodel.NotificationViewModel
import com.online.teamapp.viewmodel.PostUpdateViewModel
import com.online.teamapp.viewmodel.UserChatsViewModel
import com.online.teamapp.viewmodel.UserDataViewModel
import com.online.teamapp.viewmodel.UserFollowViewModel

internal class NavigationHostRoute6(
    private val navController: NavHostController,
    private val userDataViewModel: UserDataViewModel,
    private val userFollowDataViewModel: UserFollowViewModel,
    private val userPostViewModel: PostUpdateViewModel,
    private val chatShareViewModel: UserChatsShareViewModel,
    private val userChatsViewModel: UserChatsViewModel,
    private val notificationViewModel: NotificationViewModel
) : @Composable (
    (AnimatedContentScope, NavBackStackEntry) -> Unit
) {
    /**
     * The arguments are positional, so this order must match ProfileScreen's parameters: the
     * controller first, then the user data, follow, post, chat share, chats and notification view
     * models. The same instances are reused on every recomposition.
     */
    @Composable
    override fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) = ProfileScreen(
        navController,
        userDataViewModel,
        userFollowDataViewModel,
        userPostViewModel,
        chatShareViewModel,
        userChatsViewModel,
        notificationViewModel
    )
}
