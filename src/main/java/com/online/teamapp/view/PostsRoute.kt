/*
 * Adapts the posts screen to a navigation destination. An instance holds the view models, the auth
 * handle, shared state and the nav controller, and each time it is invoked it renders PostsScreen
 * with exactly those values. The animation scope and back-stack entry it receives go unused, so no
 * route arguments are read here.
 */
package com.online.teamapp.view

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.google.firebase.auth.FirebaseAuth
import com.online.teamapp.model.alldataclass.FollowUserRequest
import com.online.teamapp.model.shareviewmodel.UserChatsShareViewModel
import com.online.teamapp.viewmodel.NotificationViewModel
import com.online.teamapp.viewmodel.PostUpdateViewModel
import com.online.teamapp.viewmodel.UserChatsViewModel
import com.online.teamapp.viewmodel.UserDataViewModel
import com.online.teamapp.viewmodel.UserFollowViewModel

/**
 * Implementing a composable function type lets an instance be passed wherever a composable
 * (AnimatedContentScope, NavBackStackEntry) -> Unit is expected. The constructor values are
 * captured once and reused on every recomposition.
 */
class PostsRoute(
        private val userPostViewModel: PostUpdateViewModel,
        private val firebaseAuth: FirebaseAuth,
        private val getUserFollowingData: State<List<FollowUserRequest>>,
        private val userDataViewModel: UserDataViewModel,
        private val userFollowDataViewModel: UserFollowViewModel,
        private val userChatsViewModel: UserChatsViewModel,
        private val notificationViewModel: NotificationViewModel,
        private val isRefreshing: MutableState<Boolean>,
        private val chatShareViewModel: UserChatsShareViewModel,
        private val navController: NavHostController

) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit{
    @Composable
    override fun invoke(animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // Named arguments mean reordering the constructor parameters cannot send a value to the
        // wrong PostsScreen parameter.
        PostsScreen(userPostViewModel = userPostViewModel, firebaseAuth = firebaseAuth, getUserFollowingData = getUserFollowingData, userDataViewModel = userDataViewModel, userFollowDataViewModel = userFollowDataViewModel, userChatsViewModel = userChatsViewModel, notificationViewModel = notificationViewModel, isRefreshing = isRefreshing, chatShareViewModel = chatShareViewModel, navController = navController)
    }
}
