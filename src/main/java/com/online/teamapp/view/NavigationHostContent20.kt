/*
 * Adapts the AllFollowingList screen to the composable (AnimatedContentScope, NavBackStackEntry)
 * shape that a navigation destination's content takes, holding the controller and three view
 * models for the call.
 */
package com.online.teamapp.view

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.online.teamapp.model.shareviewmodel.UserChatsShareViewModel
import com.online.teamapp.viewmodel.UserDataViewModel
import com.online.teamapp.viewmodel.UserFollowViewModel

class NavigationHostContent20(
	private val navController: NavHostController,
	private val userFollowDataViewModel: UserFollowViewModel,
	private val chatShareViewModel: UserChatsShareViewModel,
	private val userDataViewModel: UserDataViewModel
): @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit
{
	// Both parameters go unread; the chat view model is passed before the user data view model,
	// which follows AllFollowingList's parameter order rather than NavigationHostContent15's.
	@Composable override fun invoke(
		scope: AnimatedContentScope, backStackEntry: NavBackStackEntry
	) = AllFollowingList(
		navController, userFollowDataViewModel,
		chatShareViewModel, userDataViewModel
	)
}
