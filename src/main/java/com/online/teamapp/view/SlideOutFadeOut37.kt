/*
 * Navigation exit transition where content slides one full width left while fading out, both over
 * 500 ms.
 */
package com.online.teamapp.view

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

/**
 * Slide and fade run together: at width 720, x moves from 0 to -720 as alpha drops to 0.
 */
val SlideOutFadeOut37: (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition = {
    slideOutHorizontally(
        targetOffsetX = SlideOutOffset37, // Slide out to the left
        animationSpec = tween(500)
    ) + fadeOut(animationSpec = tween(500))
}
