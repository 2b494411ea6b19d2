/*
 * Enter transition sliding content in from the left while it fades in.
 */
package com.online.teamapp.view

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

internal object NavigationScreenEnter23 : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, EnterTransition> {
    /**
     * For a 1080 px width, -it starts the slide at x = -1080, reaching 0 in 500 ms alongside the
     * fade; transitionScope is unread.
     */
    override fun invoke(transitionScope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition =
        slideInHorizontally(animationSpec = tween(500), initialOffsetX = { -it }).plus(fadeIn(animationSpec = tween(500)))
}
