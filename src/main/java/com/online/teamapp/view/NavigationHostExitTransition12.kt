package com.online.teamapp.view

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry

/**
 * Slides the leaving screen sideways by NavigationHostSlideOffset12 while fading it to zero alpha;
 * both last 500 ms and start at once.
 */
object NavigationHostExitTransition12: (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition
{
	override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>):
			ExitTransition = slideOutHorizontally(tween
		(500, 0), NavigationHostSlideOffset12).plus(
		fadeOut
			(tween(500, 0), 0F))
}
