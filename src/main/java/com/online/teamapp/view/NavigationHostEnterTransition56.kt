/*
 * Builds an entry animation that slides a page in from one full width to the right, using
 * NavigationHostEnterOffset56, while fading it in. Both parts last 500 ms and run together.
 */
package com.online.teamapp.view

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

internal object NavigationHostEnterTransition56 : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>) =
        slideInHorizontally(
            animationSpec = tween(500),
            initialOffsetX = NavigationHostEnterOffset56
        ) + fadeIn(animationSpec = tween(500))
}
