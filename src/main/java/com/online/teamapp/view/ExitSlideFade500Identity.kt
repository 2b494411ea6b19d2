/*
 * Builds an exit transition that slides content out to the right while fading it out, both over
 * 500 ms. The target offset equals the full width, so content at 0 on a 1080-pixel screen ends at
 * x = 1080.
 */
package com.online.teamapp.view

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry

internal object ExitSlideFade500Identity : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        return slideOutHorizontally(
            animationSpec = tween(500),
            targetOffsetX = ExitSlideFade500IdentityOffset
        ) + fadeOut(
            animationSpec = tween(500)
        )
    }
}
