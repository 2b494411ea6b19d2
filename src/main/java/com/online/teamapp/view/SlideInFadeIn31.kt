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
 * The + runs both at once: at width 1080, x goes 1080 to 0 as alpha rises 0 to 1.
 */
val SlideInFadeIn31: (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition = {
    slideInHorizontally(
        initialOffsetX = SlideInOffset31, // Slide from Right
        animationSpec = tween(500)
    ) + fadeIn(animationSpec = tween(500))
}
