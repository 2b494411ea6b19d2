/*
 * Builds the same slide-and-fade enter, but over 700 ms and starting from the left.
 * EnterSlideFade700Offset maps a width of 1080 to -1080. The transition scope argument is ignored.
 */
package com.online.teamapp.view

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

internal object EnterSlideFade700 : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        return slideInHorizontally(animationSpec = tween(700), initialOffsetX = EnterSlideFade700Offset) + fadeIn(
            animationSpec = tween(700)
        )
    }
}
