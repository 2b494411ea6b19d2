/*
 * Builds an exit animation for a navigation destination, in which content slides out to the left
 * while it fades out.
 */
package com.online.teamapp.view

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry

internal object NavHostExitTransition77 : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, ExitTransition> {
    /**
     * The slide to one full width left and the fade to alpha 0 share one 500 ms duration, so they
     * finish together.
     */
    override fun invoke(transitionScope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition =
        slideOutHorizontally(tween(500), NavHostExitOffset77)+fadeOut(tween(500), 0.0F)
}
