/*
 * Builds an exit transition that slides out to the left with a fade-out running at the same time,
 * both over 500 ms. ExitSlideFade500NegateOffset turns a width of 1080 into a target of -1080,
 * which moves the content fully past the left edge.
 */
package com.online.teamapp.view

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry

internal object ExitSlideFade500Negate : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        return slideOutHorizontally(
            animationSpec = tween(500),
            targetOffsetX = ExitSlideFade500NegateOffset
        ) + fadeOut(
            animationSpec = tween(500)
        )
    }
}
