/*
 * Builds an enter transition in which incoming content starts one full width to the left and
 * slides right into place, fading in from fully transparent at the same time; both animations last
 * 500 ms.
 */
package com.online.teamapp.view

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

class EnterSlideLeft : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override operator fun invoke(animatedContentTransitionScope: AnimatedContentTransitionScope<NavBackStackEntry>) : EnterTransition {
        // For a screen 1080 pixels wide, NegativeOffset turns 1080 into a starting x of -1080,
        // just past the left edge.
        return slideInHorizontally(
            initialOffsetX = NegativeOffset(),
            animationSpec = tween(500)
        ) + fadeIn(
            animationSpec = androidx.compose.animation.core.tween(500),
            initialAlpha = 0f
        )
    }
}
