/*
 * Supplies a navigation exit transition in which content leaves toward the right edge and fades
 * out.
 */
package com.online.teamapp.view

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.core.tween
import androidx.compose.ui.unit.IntOffset
import androidx.navigation.NavBackStackEntry

object NavigationHostExit94 : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, ExitTransition> {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        // The target is the width itself, so content 1080 px wide finishes at x = 1080. The slide
        // and the fade share one 500 ms timing.
        return  slideOutHorizontally(
            animationSpec = tween<IntOffset>(durationMillis = 500, delayMillis = 0),
            targetOffsetX = { it: Int -> it },
        ).plus(
            fadeOut(animationSpec = tween<Float>(durationMillis = 500, delayMillis = 0))
        )
    }
}
