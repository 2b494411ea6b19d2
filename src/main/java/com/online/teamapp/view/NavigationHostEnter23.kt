/*
 * Builds the enter transition for a screen, which slides in horizontally from its offset while
 * fading in from fully transparent, both over 500 ms.
 */
package com.online.teamapp.view

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

internal object NavigationHostEnter23 :
    Function1<AnimatedContentTransitionScope<NavBackStackEntry>, EnterTransition> {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        // For a 1080-pixel width, NavigationHostEnter23Offset gives -1080, so the screen starts
        // one width to the left; plus runs the slide and fade together.
        return slideInHorizontally(
            animationSpec = tween(durationMillis = 500),
            initialOffsetX = NavigationHostEnter23Offset
        )
            .plus(fadeIn(animationSpec = tween(500), initialAlpha = 0f))
    }
}
