/*
 * Builds a screen's enter animation for navigation: a horizontal slide whose start offset comes
 * from NavigationHostSlideOffset108, run together with a fade-in, both over 500 ms.
 */
package com.online.teamapp.view

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

object NavigationHostEnterTransition108 : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition? {
    override fun invoke(transitionScope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        // The plus operator combines the slide and the fade so they play at the same time, and
        // this override never returns null.
        return slideInHorizontally(
            animationSpec = tween(durationMillis = 500),
            initialOffsetX = NavigationHostSlideOffset108
        ) + fadeIn(tween(500))
    }
}
