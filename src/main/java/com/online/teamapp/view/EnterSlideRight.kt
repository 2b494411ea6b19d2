/*
 * Builds an enter transition in which incoming content starts one full width to the right and
 * slides left into place, fading in from fully transparent at the same time; both animations last
 * 500 ms.
 */
package com.online.teamapp.view

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

class EnterSlideRight : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override operator fun invoke(animatedContentTransitionScope: AnimatedContentTransitionScope<NavBackStackEntry>) : EnterTransition {
        // The lambda returns the full width unchanged, so content 1080 pixels wide starts at x =
        // 1080, just past the right edge.
        return slideInHorizontally(
            initialOffsetX = { it },
            animationSpec = tween(500)
        ) + fadeIn(
            animationSpec = androidx.compose.animation.core.tween(500),
            initialAlpha = 0f
        )
    }
}
