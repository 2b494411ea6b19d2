/*
 * Callback that pops the top destination off the navigation back stack and ignores the Boolean
 * result.
 */
package com.online.teamapp.view

import androidx.navigation.NavHostController

internal class PopBackStackAction(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
