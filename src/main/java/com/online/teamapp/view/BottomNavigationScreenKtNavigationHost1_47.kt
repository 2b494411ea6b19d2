/*
 * Builds the exit animation for a navigation destination: the outgoing screen slides sideways
 * while fading out, both on a 500 ms tween so the motion and fade finish together.
 */
package com.online.teamapp.view

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry

internal object BottomNavigationScreenKtNavigationHost1_47 : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
  /**
   * plus runs both effects at once; NavigationHostExit47Offset receives the full content width and
   * returns where the slide ends.
   */
  override operator fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition = slideOutHorizontally(
      animationSpec = tween(durationMillis = 500),
      targetOffsetX = NavigationHostExit47Offset
  ).plus(fadeOut(animationSpec=tween(durationMillis=500)))
}
