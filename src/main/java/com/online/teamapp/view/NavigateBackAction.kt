/*
 * A no-argument callback that pops the held navigation controller's back stack.
 */
package com.online.teamapp.view

import androidx.navigation.NavHostController

internal class  NavigateBackAction(private val navController: NavHostController ): () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }

}
