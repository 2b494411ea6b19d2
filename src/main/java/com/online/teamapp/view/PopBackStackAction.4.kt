/*
 * Navigation callback that pops the top destination off the controller's back stack.
 */
package com.online.teamapp.view

import androidx.navigation.NavHostController

internal class PopBackStackAction(
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
