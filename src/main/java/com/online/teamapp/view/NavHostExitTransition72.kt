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

internal object NavHostExitTransition72 : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, ExitTransition> {
    /**
     * The slide and the fade are joined with + and both run for 500 ms, so the content reaches a
     * full width away just as its alpha reaches 0.
     */
    override fun invoke(transitionScope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition =
        slideOutHorizontally(tween(500), NavHostExitOffset72)+fadeOut(tween(500), 0.0F)
}
