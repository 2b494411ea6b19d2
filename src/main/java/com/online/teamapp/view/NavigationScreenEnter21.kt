/*
 * Builds an enter transition: a horizontal slide starting at the offset NavigationHostExitOffset21
 * gives, combined with a fade-in.
 */
package com.online.teamapp.view

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

internal object NavigationScreenEnter21 : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, EnterTransition> {
    /**
     * transitionScope is never read; plus merges both parts, each a 500 ms tween, so they run
     * together.
     */
    override fun invoke(transitionScope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition =
        slideInHorizontally(animationSpec = tween(500), initialOffsetX = NavigationHostExitOffset21).plus(fadeIn(animationSpec = tween(500)))
}
