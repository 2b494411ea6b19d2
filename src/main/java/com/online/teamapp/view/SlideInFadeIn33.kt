/*
 * Navigation enter transition where content slides in from one full width left while fading in,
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
 * The negative offset means at width 1080, x goes from -1080 to 0 while alpha rises from 0 to 1.
 */
val SlideInFadeIn33: (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition = {
    slideInHorizontally(
        initialOffsetX = SlideOutOffset33, // Slide from left
        animationSpec = tween(500)
    ) + fadeIn(animationSpec = tween(500))
}
