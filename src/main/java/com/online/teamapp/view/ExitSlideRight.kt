/*
 * Builds an exit transition that mirrors ExitSlideLeft: outgoing content slides one full width to
 * the right, fading to fully transparent at the same time, with both animations lasting 500 ms.
 */
package com.online.teamapp.view

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

class ExitSlideRight : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override operator fun invoke(animatedContentTransitionScope: AnimatedContentTransitionScope<NavBackStackEntry>) : ExitTransition {
        // The identity lambda ends the slide at x equal to the width, so content 1080 pixels wide
        // stops at 1080, just past the right edge.
        return slideOutHorizontally(
            targetOffsetX = { it },
            animationSpec = tween(500)
        ) + fadeOut(
            animationSpec = androidx.compose.animation.core.tween(500),
            targetAlpha = 0f
        )
    }
}
