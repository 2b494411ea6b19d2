/*
 * Builds an enter animation in which the incoming screen slides sideways and fades in at the same
 * time, each driven by its own 500 ms tween.
 */
package com.online.teamapp.view

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

internal object BottomNavigationScreenKtNavigationHost1_51 : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
  /**
   * BottomNavigationScreenKtNavigationHost1_51_1 returns the width unchanged, so content starts
   * one full width to the right and slides left into place.
   */
  override operator fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition = slideInHorizontally(
      animationSpec = tween(durationMillis = 500),
      initialOffsetX = BottomNavigationScreenKtNavigationHost1_51_1
  ).plus(fadeIn(animationSpec=tween(durationMillis=500)))
}
