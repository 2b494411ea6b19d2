/*
 * Gives a navigation exit transition as a function object: the outgoing screen slides horizontally
 * toward NavExit99Offset's position while fading out.
 */
package com.online.teamapp.view

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

object NavExit99 : ((AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition) {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        // The target equals the full width, so at 1080 px wide the screen moves to +1080, off the
        // right edge, over 500 ms.
        return slideOutHorizontally(
            animationSpec = tween(500), targetOffsetX = NavExit99Offset
        ) + fadeOut(animationSpec = tween(500), targetAlpha = 0f)
    }
}
