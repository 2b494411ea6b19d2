/*
 * Builds the exit animation for a navigation destination as a function object: the outgoing screen
 * slides horizontally and fades out, both over 500 ms.
 */
package com.online.teamapp.view

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

object NavigationScreenExitTransition: (
    AnimatedContentTransitionScope<NavBackStackEntry>
) -> ExitTransition {
    override fun invoke(
        transition: AnimatedContentTransitionScope<NavBackStackEntry>
    ): ExitTransition {
        // NavigationScreenExitOffset returns fullWidth, so on a 1080 px wide screen the content
        // ends 1080 px to the right, fully off screen.
        return slideOutHorizontally(
            animationSpec = tween(500),
            targetOffsetX = NavigationScreenExitOffset
        ) + fadeOut(
            animationSpec = tween(500)
        )
    }
}
