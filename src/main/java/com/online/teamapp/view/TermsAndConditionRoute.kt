/*
 * Wraps TermsAndCondition as a composable navigation destination, passing the held
 * NavHostController positionally and ignoring the animation scope and back-stack entry given on
 * each call.
 */
package com.online.teamapp.view

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

class TermsAndConditionRoute(private val navController: NavHostController) :
    @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        TermsAndCondition(navController)

    }
}
