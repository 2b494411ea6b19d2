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
 * The + runs both together, so at width 1080, x goes from 0 to -1080 as alpha falls to 0.
 */
val SlideOutFadeOut32: (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition = {
    slideOutHorizontally(
        targetOffsetX = SlideOutOffset32, // Slide out to the left
        animationSpec = tween(500)
    ) + fadeOut(animationSpec = tween(500))
}
