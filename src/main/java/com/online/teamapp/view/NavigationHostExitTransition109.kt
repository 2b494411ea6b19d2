/*
 * Builds an exit animation that slides the leaving screen horizontally and fades it out at the
 * same time, both over 500 ms.
 */
package com.online.teamapp.view

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

object NavigationHostExitTransition109 : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition? {
    override fun invoke(transitionScope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        // NavigationHostSlideOffset109 returns the full width, so the screen leaves to the right:
        // at 1080 px wide it moves from 0 to x = 1080.
        return slideOutHorizontally(
            animationSpec = tween(durationMillis = 500),
            targetOffsetX = NavigationHostSlideOffset109
        ) + fadeOut(tween(500))
    }
}
