/*
 * Produces the same exit transition as SlideOutToStartTransition, negating the width inline
 * instead of calling NegateOffset, with slide and fade both lasting 500 ms.
 */
package com.online.teamapp.view

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry

internal object SlideOutToStartTransitionAlt:(AnimatedContentTransitionScope<NavBackStackEntry>) -> androidx.compose.animation.ExitTransition  {
    override fun invoke(transitionScope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        // With a 1080-pixel-wide screen the target is x = -1080, reached as opacity hits zero.
        return slideOutHorizontally(
            targetOffsetX = { -it },
            animationSpec = tween(durationMillis = 500)
        ) + fadeOut(
            animationSpec = tween(durationMillis = 500),
            targetAlpha = 0f
        )
    }
}
