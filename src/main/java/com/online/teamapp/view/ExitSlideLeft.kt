/*
 * Builds an exit transition in which outgoing content slides from its place to one full width to
 * the left, fading to fully transparent at the same time; both animations last 500 ms.
 */
package com.online.teamapp.view

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

class ExitSlideLeft : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override operator fun invoke(animatedContentTransitionScope: AnimatedContentTransitionScope<NavBackStackEntry>) : ExitTransition {
        // targetOffsetX sets where the slide ends, and NegativeOffset maps a width of 1080 to
        // -1080, fully off the left edge.
        return slideOutHorizontally(
            targetOffsetX = NegativeOffset(),
            animationSpec = tween(500)
        ) + fadeOut(
            animationSpec = androidx.compose.animation.core.tween(500),
            targetAlpha = 0f
        )
    }
}
