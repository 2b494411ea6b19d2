/*
 * Builds an exit animation that slides the leaving screen out to the right, by the offset from
 * NavigationHostExitOffset14, while fading it to zero alpha. Both parts last 500 ms with no delay,
 * so they end together, and the scope is ignored.
 */
package com.online.teamapp.view

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry

object NavigationHostExitTransition14: (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition
{
	override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>):
			ExitTransition = slideOutHorizontally(tween
		(500, 0), NavigationHostExitOffset14).plus(
		fadeOut
			(tween(500, 0), 0F))
}
