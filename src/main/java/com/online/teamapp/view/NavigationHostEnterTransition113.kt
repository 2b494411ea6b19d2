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

object NavigationHostEnterTransition113 : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition? {
    override fun invoke(transitionScope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        // NavigationHostSlideOffset113 returns the negative width, so the screen enters from the
        // left: at 1080 px wide it starts at x = -1080 and moves to 0.
        return slideInHorizontally(
            animationSpec = tween(durationMillis = 500),
            initialOffsetX = NavigationHostSlideOffset113
        ) + fadeIn(tween(500))
    }
}
