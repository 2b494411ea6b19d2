/*
 * Builds an exit animation for a navigation destination, in which content slides out to the right
 * while it fades out.
 */
package com.online.teamapp.view

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry

internal object NavHostExitTransition74 : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, ExitTransition> {
    /**
     * Both 500 ms tweens run in parallel, so the content is gone from view and fully transparent
     * at the same moment; the fade ends at alpha 0.
     */
    override fun invoke(transitionScope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition =
        slideOutHorizontally(tween(500), NavHostExitOffset74)+fadeOut(tween(500), 0.0F)
}
