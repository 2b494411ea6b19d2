/*
 * Builds a navigation exit transition where the outgoing screen slides from zero to minus its full
 * width while fading out, the mirror of SlideOutToEndTransition.
 */
package com.online.teamapp.view

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry

internal object SlideOutToStartTransition :
    (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(transitionScope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        // NegateOffset makes the target negative, so a 1080-pixel-wide screen ends at x = -1080
        // after 500 ms.
        return slideOutHorizontally(
            targetOffsetX = { NegateOffset(it) },
            animationSpec = tween(durationMillis = 500)
        ) + fadeOut(
            animationSpec = tween(durationMillis = 500),
            targetAlpha = 0f
        )
    }

}
