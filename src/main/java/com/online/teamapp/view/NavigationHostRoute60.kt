/*
 * Turns the AboutUs screen into a navigation destination, passing it only the navigation
 * controller stored at construction each time the destination composes.
 */
package com.online.teamapp.view

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

internal class NavigationHostRoute60(
    private val navController: NavHostController
) : @Composable (
    (AnimatedContentScope, NavBackStackEntry) -> Unit
) {
    @Composable
    override fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) = AboutUs(navController)
}
