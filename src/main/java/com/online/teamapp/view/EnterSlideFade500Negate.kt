/*
 * Builds an enter transition that slides in from the left while fading in, both over 500 ms. The
 * offset negates the width, so content on a 1080-pixel screen starts at x = -1080 and slides to 0.
 */
package com.online.teamapp.view

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

internal object EnterSlideFade500Negate : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        return slideInHorizontally(animationSpec = tween(500), initialOffsetX = EnterSlideFade500NegateOffset) + fadeIn(
            animationSpec = tween(500)
        )
    }
}
