/*
 * Callback that pops the top destination off the given controller's back stack, ignoring the
 * Boolean result.
 */
package com.online.teamapp.view

import androidx.navigation.NavHostController

class PopBackStackAction(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
