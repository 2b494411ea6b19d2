/*
 * Signs the user out through the view model, then navigates to LoginScreen with the whole back
 * stack cleared, then shows a short confirmation toast, in that order on every invoke.
 */
package com.online.teamapp.view

import android.content.Context
import android.widget.Toast
import androidx.navigation.NavHostController
import com.online.teamapp.viewmodel.AuthViewModel

internal class SignOutAction(
    private val authViewModel: AuthViewModel,
    private val firstNavController: NavHostController,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        authViewModel.signOut()
        firstNavController.navigate("LoginScreen", LoginNavOptions)
        Toast.makeText(context, "Sign Out Successfully", Toast.LENGTH_SHORT).show()
    }
}
