/*
 * Adapts the AllFollowersList screen to the composable (AnimatedContentScope, NavBackStackEntry)
 * shape that a navigation destination's content takes. It holds the controller and three view
 * models, so one instance can be passed wherever such a content lambda is expected.
 */
package com.online.teamapp.view

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.online.teamapp.model.shareviewmodel.UserChatsShareViewModel
import com.online.teamapp.viewmodel.UserDataViewModel
import com.online.teamapp.viewmodel.UserFollowViewModel

class NavigationHostContent15(
	private val navController: NavHostController,
	private val userFollowDataViewModel: UserFollowViewModel,
	private val userDataViewModel: UserDataViewModel,
	private val chatShareViewModel: UserChatsShareViewModel
): @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit
{
	// Reads neither the animation scope nor the back stack entry, so route arguments never reach
	// the screen; it always draws AllFollowersList with the stored objects.
	@Composable override fun invoke(
		scope: AnimatedContentScope, backStackEntry: NavBackStackEntry
	) = AllFollowersList(
		navController, userFollowDataViewModel,
		userDataViewModel, chatShareViewModel
	)
}
