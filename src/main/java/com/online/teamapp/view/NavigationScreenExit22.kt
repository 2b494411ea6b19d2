/*
 * Exit transition sliding content off to the left as it fades out.
 */
package com.online.teamapp.view

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

internal object NavigationScreenExit22 : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, ExitTransition> {
    /**
     * The scope is unread; -it targets one full width left, so on a 1080 px screen the content
     * ends at x = -1080 after 500 ms.
     */
    override fun invoke(transitionScope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition =
        slideOutHorizontally(animationSpec = tween(500), targetOffsetX = { -it }).plus(fadeOut(animationSpec = tween(500)))
}
