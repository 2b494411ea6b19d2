/*
 * Builds an exit transition that slides content out horizontally to the offset SlideOutExitCOffset
 * returns while fading it out, both on a 500 ms tween so they finish together.
 */
package com.online.teamapp.view

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry

val SlideOutExitC: (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition ={
    slideOutHorizontally(animationSpec = tween(500),targetOffsetX = SlideOutExitCOffset)+
            fadeOut(tween(500))
}
