/*
 * Navigates the given controller to the route named "ProfileScreen" when invoked.
 */
package com.online.teamapp.view

import androidx.navigation.NavHostController

internal class NavigateToProfile(
    private val navController: NavHostController,
) : () -> Unit {

    override fun invoke() {
        navController.navigate("ProfileScreen")
    }
}
