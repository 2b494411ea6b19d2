/*
 * Gives a navigation exit transition as a function object: the outgoing screen slides horizontally
 * toward NavExit97Offset's position while fading to fully transparent.
 */
package com.online.teamapp.view

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

object NavExit97 : ((AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition) {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        // The target is the negated width, so at 1080 px wide the screen ends at -1080, off the
        // left edge, after 500 ms.
        return slideOutHorizontally(
            animationSpec = tween(500), targetOffsetX = NavExit97Offset
        ) + fadeOut(animationSpec = tween(500), targetAlpha = 0f)
    }
}
