/*
 * Exit transition for a navigation destination that slides the content out horizontally while
 * fading it out, each over 500 milliseconds.
 */
package com.online.teamapp.view

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

object NavigationHostExit39 : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, ExitTransition> {
    /**
     * The target offset equals the full width, so on a 1080-pixel screen the content ends at 1080
     * and leaves to the right.
     */
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition =
        slideOutHorizontally(tween(500), NavigationHostExit39Offset) + fadeOut(tween(500))
}
