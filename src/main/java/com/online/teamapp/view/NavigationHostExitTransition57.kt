/*
 * Builds an exit animation that slides a page out by one full width to the left, using
 * NavigationHostExitOffset57, while fading it out. The + joins both 500 ms parts, so they run
 * together.
 */
package com.online.teamapp.view

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

internal object NavigationHostExitTransition57 : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>) =
        slideOutHorizontally(
            animationSpec = tween(500),
            targetOffsetX = NavigationHostExitOffset57
        ) + fadeOut(animationSpec = tween(500))
}
