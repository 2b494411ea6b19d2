/*
 * Invoking it pops the top destination off the given navigation back stack.
 */
package com.online.teamapp.view

import androidx.navigation.NavHostController

class PopBackStackAction(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
