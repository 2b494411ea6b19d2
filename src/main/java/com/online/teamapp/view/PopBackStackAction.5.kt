/*
 * Adapts a NavHostController into a no-argument callback that pops one back-stack entry and
 * ignores the result.
 */
package com.online.teamapp.view

import androidx.navigation.NavHostController

class PopBackStackAction(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
