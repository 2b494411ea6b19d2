/*
 * Supplies the content of the help destination as an object of type @Composable
 * (AnimatedContentScope, NavBackStackEntry) -> Unit, the shape that navigation destinations take.
 * The navigation controller and three view models are fixed when the object is built. Each
 * composition hands them unchanged to HelpPage, so the route keeps no state of its own.
 */
package com.online.teamapp.view

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.online.teamapp.viewmodel.UserChatsViewModel
import com.online.teamapp.viewmodel.UserDataViewModel
import com.online.teamapp.viewmodel.UserFollowViewModel

class HelpRoute(
    private val navController: NavHostController,
    private val userFollowDataViewModel: UserFollowViewModel,
    private val userDataViewModel: UserDataViewModel,
    private val userChatsViewModel: UserChatsViewModel,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(
        animatedContentScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry
    ) {
        HelpPage(
            navController = navController,
            userFollowDataViewModel = userFollowDataViewModel,
            userDataViewModel = userDataViewModel,
            userChatsViewModel = userChatsViewModel
        )
    }
}
