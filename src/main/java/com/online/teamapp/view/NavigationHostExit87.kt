/*
 * Supplies a navigation exit transition that slides content out to the left while fading it out.
 */
package com.online.teamapp.view

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.core.tween
import androidx.compose.ui.unit.IntOffset
import androidx.navigation.NavBackStackEntry

object NavigationHostExit87 :Function1<AnimatedContentTransitionScope<NavBackStackEntry>, ExitTransition> {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        // `targetOffsetX` negates the full width, so content 1080 px wide ends at x = -1080.
        // `plus` runs the slide and the fade together for 500 ms with no delay.
        return slideOutHorizontally(
            animationSpec = tween<IntOffset>(durationMillis = 500, delayMillis = 0),
            targetOffsetX = { it: Int -> -it },
        ).plus(
            fadeOut(animationSpec = tween<Float>(durationMillis = 500, delayMillis = 0))
        )
    }
}
