/*
 * Supplies a navigation enter transition that slides content in from the right while fading it in.
 */
package com.online.teamapp.view

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.core.tween
import androidx.compose.ui.unit.IntOffset
import androidx.navigation.NavBackStackEntry

object NavigationHostEnter91 : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, EnterTransition> {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        // The offset equals the full width, so content 1080 px wide starts at x = 1080 and moves
        // to 0. `plus` runs the slide and the fade together for 500 ms.
        return slideInHorizontally(
            animationSpec = tween<IntOffset>(durationMillis = 500, delayMillis = 0),
            initialOffsetX = { it: Int -> it },
        ).plus(
            fadeIn(animationSpec = tween<Float>(durationMillis = 500, delayMillis = 0))
        )
    }
}
