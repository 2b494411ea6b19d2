/*
 * Builds the enter animation for a navigation destination as a function object: the incoming
 * screen slides in horizontally from NavigationScreenSlideOffset8 while it fades in.
 */
package com.online.teamapp.view

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

object NavigationScreenEnterTransition: (
    @JvmSuppressWildcards
    AnimatedContentTransitionScope<NavBackStackEntry>
) -> EnterTransition {
    override fun invoke(
        transition: AnimatedContentTransitionScope<NavBackStackEntry>
    ): EnterTransition {
        // Both parts use tween(500), a 500 ms animation, and the + operator runs them together;
        // the transition scope argument is not read.
        return slideInHorizontally(
            animationSpec = tween(500),
            initialOffsetX = NavigationScreenSlideOffset8
        ) + fadeIn(
            animationSpec = tween(500)
        )
    }
}
