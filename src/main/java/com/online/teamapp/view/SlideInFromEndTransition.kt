/*
 * Builds a navigation enter transition where the incoming screen slides from an offset equal to
 * its own full width back to zero while fading in from fully transparent.
 */
package com.online.teamapp.view

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

internal object SlideInFromEndTransition :
    (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(transitionScope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        // Both parts use 500 ms tweens, so they finish together; a 1080-pixel-wide screen starts
        // at x = 1080.
        return slideInHorizontally(
            initialOffsetX = {  offset -> offset },
            animationSpec = tween(durationMillis = 500)
        ) + fadeIn(
            animationSpec = tween(durationMillis = 500),
            initialAlpha = 0f
        )
    }

}
