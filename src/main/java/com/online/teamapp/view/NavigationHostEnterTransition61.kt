/*
 * Builds an entry animation that slides a page in from one full width to the right, using
 * NavigationHostEnterOffset61, while fading it in. Both 500 ms parts are joined by + and run
 * together.
 */
package com.online.teamapp.view

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

internal object NavigationHostEnterTransition61 : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>) =
        slideInHorizontally(
            animationSpec = tween(500),
            initialOffsetX = NavigationHostEnterOffset61
        ) + fadeIn(animationSpec = tween(500))
}
