/*
 * Holds the nav controller and, when invoked, shows EarningTermsAndConditions with it; the
 * animation scope and back stack entry are ignored.
 */
package com.online.teamapp.view

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

class EarningTermsDestination(
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        EarningTermsAndConditions(navController = navController)
    }

}
