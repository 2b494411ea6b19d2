/*
 * Builds an enter animation that slides the screen in horizontally and fades it in at the same
 * time, both lasting 500 ms.
 */
package com.online.teamapp.view

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

object NavigationHostEnterTransition111 : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition? {
    override fun invoke(transitionScope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        // NavigationHostSlideOffset111 returns the full width, so the screen enters from the
        // right: at 720 px wide it starts at x = 720 and moves to 0.
        return slideInHorizontally(
            animationSpec = tween(durationMillis = 500),
            initialOffsetX = NavigationHostSlideOffset111
        ) + fadeIn(tween(500))
    }
}
