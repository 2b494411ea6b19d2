/*
 * Builds the exit transition for a screen, which slides horizontally toward its offset while
 * fading to fully transparent, both over 500 ms.
 */
package com.online.teamapp.view

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry

internal object NavigationHostExit22 :
    Function1<AnimatedContentTransitionScope<NavBackStackEntry>, ExitTransition> {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        // For a 1080-pixel width, NavigationHostExit22Offset gives -1080, so the screen ends one
        // width past the left edge; plus runs the slide and fade together.
        return slideOutHorizontally(
            animationSpec = tween(durationMillis = 500),
            targetOffsetX = NavigationHostExit22Offset
        )
            .plus(fadeOut(animationSpec = tween(500), targetAlpha = 0f))
    }
}
