/*
 * A no-argument click callback that asks the view model to remove the user in getEmail from the
 * signed-in user's block list, then shows a short confirmation toast.
 */
package com.online.teamapp.view

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.State
import com.google.firebase.auth.FirebaseAuth
import com.online.teamapp.viewmodel.UserDataViewModel

internal class UnblockUserAction(
    private val userDataViewModel: UserDataViewModel,
    private val firebaseAuth: FirebaseAuth,
    private val getEmail: State<String>,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        // If no user is signed in, the safe call gives null and toString turns it into the text
        // "null". The toast below is shown without checking any result.
        userDataViewModel.deleteBlockedUser(firebaseAuth.currentUser?.email.toString(), getEmail.value.toString())
        Toast.makeText(context, "User UnBlocked", Toast.LENGTH_SHORT).show()

    }
}
