/*
 * Navigation enter transition where content slides in from one full width right while fading in,
 * both over 500 ms.
 */
package com.online.teamapp.view

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

/**
 * Slide and fade run together: at width 720, x moves from 720 to 0 as alpha goes from 0 to 1.
 */
val SlideInFadeIn36: (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition = {
    slideInHorizontally(
        initialOffsetX = SlideInOffset36, // Slide from Right
        animationSpec = tween(500)
    ) + fadeIn(animationSpec = tween(500))
}
