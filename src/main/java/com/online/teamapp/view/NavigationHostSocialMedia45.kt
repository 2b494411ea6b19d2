/*
 * Shows the social media task screen for a navigation destination, passing on both view models,
 * the user's email, the observed user data, the remaining social media time and the navigation
 * controller.
 */
package com.online.teamapp.view

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.online.teamapp.model.alldataclass.UserData
import com.online.teamapp.viewmodel.TaskViewModel
import com.online.teamapp.viewmodel.UserEarningViewModel

/**
 * It extends AnimatedContentScope, the receiver of a navigation destination's content block, so it
 * can be called directly from there.
 */
@Composable
fun AnimatedContentScope.NavigationHostSocialMedia45(taskViewModel: TaskViewModel, userEarningViewModel: UserEarningViewModel, currentUserEmail: String, getUserData: State<UserData?>, socialMediaRemainingTime: State<Int>, navController: NavHostController,it: NavBackStackEntry
) {
    SocialMediaTask(taskViewModel, userEarningViewModel, currentUserEmail, getUserData, socialMediaRemainingTime, navController)
}
