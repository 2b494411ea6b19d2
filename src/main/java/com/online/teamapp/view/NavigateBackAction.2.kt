/*
 * Returns to the previous screen by popping the controller's back stack.
 */
package com.online.teamapp.view

import androidx.navigation.NavHostController

class NavigateBackAction(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
