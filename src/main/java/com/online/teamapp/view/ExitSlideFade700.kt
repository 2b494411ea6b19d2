/*
 * Builds an exit transition that slides content out to the right and fades it, each over 700 ms.
 * ExitSlideFade700Offset keeps the width positive, so on a 1080-pixel screen the content ends at x
 * = 1080.
 */
package com.online.teamapp.view

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry

internal object ExitSlideFade700 : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        return slideOutHorizontally(animationSpec = tween(700), targetOffsetX = ExitSlideFade700Offset) + fadeOut(
            animationSpec = tween(700)
        )
    }
}
