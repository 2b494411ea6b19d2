/*
 * Builds an enter animation that slides the arriving screen in from the right, using the offset
 * from NavigationHostEnterOffset16, and fades it in from zero alpha. Both parts last 500 ms, start
 * together, and ignore the transition scope.
 */
package com.online.teamapp.view

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

object NavigationHostEnterTransition16: (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition
{
	override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>):
			EnterTransition =
		slideInHorizontally(tween(500, 0), NavigationHostEnterOffset16).plus(
		fadeIn(tween(500, 0), 0F))
}
