/*
 * Produces the same enter transition as SlideInFromEndTransition: the screen slides from a
 * positive offset of its full width to zero while fading in from transparent.
 */
package com.online.teamapp.view

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

internal object SlideInFromEndTransitionAlt: (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(transitionScope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        // Both animations share a 500 ms tween, so a 1080-pixel-wide screen reaches x = 0 and full
        // opacity together.
        return slideInHorizontally(
            initialOffsetX = {  offset -> offset },
            animationSpec = tween(durationMillis = 500)
        ) + fadeIn(
            animationSpec = tween(durationMillis = 500),
            initialAlpha = 0f
        )
    }


}
