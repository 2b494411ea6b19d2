/*
 * Enter transition for a navigation destination that slides the content in horizontally while
 * fading it in, each over 500 milliseconds.
 */
package com.online.teamapp.view

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

object NavigationHostEnter4 : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, EnterTransition> {
    /**
     * The offset is minus the full width, so on a 1080-pixel screen the content starts at -1080
     * and enters from the left.
     */
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition =
        slideInHorizontally(tween(500), NavigationHostEnter4Offset) + fadeIn(tween(500))
}
