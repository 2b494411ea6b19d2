/*
 * Navigation exit transition where content slides one full width right while fading out, both over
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
 * The positive offset means at width 1080, x goes from 0 to 1080 while alpha falls from 1 to 0.
 */
val SlideOutFadeOut34: (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition = {
    slideOutHorizontally(
        targetOffsetX = SlideInOffset34, // Slide out to the right
        animationSpec = tween(500)
    ) + fadeOut(animationSpec = tween(500))
}
