/*
 * Each invocation pops the held NavHostController's back stack once.
 */
package com.online.teamapp.view

import androidx.navigation.NavHostController

internal class PopBackStackAction(
    private val navController: NavHostController
): () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
