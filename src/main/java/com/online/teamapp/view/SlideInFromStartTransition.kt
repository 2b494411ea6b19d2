/*
 * Builds a navigation enter transition where the incoming screen slides from minus its full width
 * to zero while fading in from transparent, the mirror of SlideInFromEndTransition.
 */
package com.online.teamapp.view

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

internal object SlideInFromStartTransition :
    (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(transitionScope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        // NegateOffset turns the full width into a negative start, so a 1080-pixel-wide screen
        // begins at x = -1080.
        return slideInHorizontally(
            initialOffsetX = { NegateOffset(it) },
            animationSpec = tween(durationMillis = 500)
        ) + fadeIn(
            animationSpec = tween(durationMillis = 500),
            initialAlpha = 0f
        )
    }
}
