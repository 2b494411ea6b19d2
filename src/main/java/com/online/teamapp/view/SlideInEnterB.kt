/*
 * Builds an enter transition that slides content in horizontally from the offset
 * SlideInEnterBOffset returns while fading it in, both on a 500 ms tween so they finish together.
 */
package com.online.teamapp.view

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

val SlideInEnterB: (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition = {
    slideInHorizontally(initialOffsetX = SlideInEnterBOffset, animationSpec = tween(500)) +
            fadeIn(tween(500))
}
