/*
 * Builds an enter animation for a navigation destination, in which content slides in from the left
 * edge while it fades in.
 */
package com.online.teamapp.view

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

internal object NavHostEnterTransition73 : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, EnterTransition> {
    /**
     * The slide and the fade are joined with + and both run for 500 ms, so they start and finish
     * together; the fade rises from alpha 0 to fully opaque.
     */
    override fun invoke(transitionScope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition =
        slideInHorizontally(tween(500), NavHostEnterOffset73)+fadeIn(tween(500), 0.0F)
}
