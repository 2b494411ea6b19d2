/*
 * Exit transition moving content off the left edge while fading it.
 */
package com.online.teamapp.view

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

internal object NavigationScreenExit7 : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, ExitTransition> {
    /**
     * transitionScope is unread; -it ends the slide one width left, e.g. -720 for 720 px, with
     * plus running both 500 ms parts together.
     */
    override fun invoke(transitionScope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition =
        slideOutHorizontally(animationSpec = tween(500), targetOffsetX = { -it }).plus(fadeOut(animationSpec = tween(500)))
}
