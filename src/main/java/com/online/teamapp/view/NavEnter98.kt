/*
 * Gives a navigation enter transition as a function object: the screen slides in horizontally from
 * NavEnter98Offset's position while fading in from transparent.
 */
package com.online.teamapp.view

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

object NavEnter98 : ((AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition) {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        // NavEnter98Offset returns the negated width, so at 1080 px wide the content starts at
        // -1080, just off the left edge, and slides right into view over 500 ms.
        return slideInHorizontally(
            animationSpec = tween(500), initialOffsetX = NavEnter98Offset
        ) + fadeIn(animationSpec = tween(500), initialAlpha = 0f)
    }
}
