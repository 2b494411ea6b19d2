/*
 * Wraps EmailVerificationScreen as a navigation content callback. The nav controller and
 * AuthViewModel are captured at construction and passed on at each call, while the animation scope
 * and back stack entry go unused.
 */
package com.online.teamapp.view

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.online.teamapp.viewmodel.AuthViewModel

internal class EmailVerificationContent(
    private val firstNavController: NavHostController,
    private val authViewModel: AuthViewModel,
) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        EmailVerificationScreen(
            firstNavController,
            authViewModel,
        )
    }
}
