/*
 * Builds an exit animation in which the outgoing screen slides sideways and fades out at the same
 * time, each driven by its own 500 ms tween.
 */
package com.online.teamapp.view

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry

internal object BottomNavigationScreenKtNavigationHost1_49 : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
  /**
   * BottomNavigationScreenKtNavigationHost1_49_1 returns the full width unchanged, so on a 1080
   * pixel wide screen the content ends 1080 pixels right, fully off-screen.
   */
  override operator fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition = slideOutHorizontally(
      animationSpec = tween(durationMillis = 500),
      targetOffsetX = BottomNavigationScreenKtNavigationHost1_49_1
  ).plus(fadeOut(animationSpec=tween(durationMillis=500)))
}
