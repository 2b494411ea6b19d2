/*
 * Builds an enter transition that slides content in from the right while fading it in, both over
 * 500 ms. EnterSlideFade500IdentityOffset returns the full width, so on a 1080-pixel screen the
 * content starts at x = 1080 and moves to 0.
 */
package com.online.teamapp.view

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

internal object EnterSlideFade500Identity : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        return slideInHorizontally(animationSpec = tween(500), initialOffsetX = EnterSlideFade500IdentityOffset) + fadeIn(
            animationSpec = tween(500)
        )
    }
}
