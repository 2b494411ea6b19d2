/*
 * Gives a navigation enter transition as a function object: for any transition scope it returns a
 * horizontal slide that starts at NavigationHostOffset96's offset, combined with a fade from fully
 * transparent.
 */
package com.online.teamapp.view

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

object NavEnter96 : ((AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition) {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        // The + operator runs the slide and the fade together, each over 500 ms.
        return slideInHorizontally(
            animationSpec = tween(500), initialOffsetX = NavigationHostOffset96
        ) + fadeIn(animationSpec = tween(500), initialAlpha = 0f)
    }
}
