/*
 * Builds a navigation exit transition where the outgoing screen slides from zero to an offset
 * equal to its full width while fading to fully transparent.
 */
package com.online.teamapp.view

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry

internal object SlideOutToEndTransition :
    (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(transitionScope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        // Both parts run 500 ms tweens, so a 1080-pixel-wide screen is fully invisible as it
        // reaches x = 1080.
        return slideOutHorizontally(
            targetOffsetX = {  offset -> offset },
            animationSpec = tween(durationMillis = 500)
        ) + fadeOut(
            animationSpec = tween(durationMillis = 500),
            targetAlpha = 0f
        )
    }

}
