/*
 * Builds the same left-sliding, 500 ms fading exit as ExitSlideFade500Negate, but through its own
 * offset object, which also returns the negated width. The transition scope is not read when the
 * transition is built.
 */
package com.online.teamapp.view

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry

internal object ExitSlideFade500NegateAlt : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        return slideOutHorizontally(
            animationSpec = tween(500),
            targetOffsetX = ExitSlideFade500NegateAltOffset
        ) + fadeOut(animationSpec = tween(500))
    }
}
