/*
 * Click handler that asks the view model to delete the signed-in user's chats and keeps the
 * loading, button and alert state in step with the request.
 */
package com.online.teamapp.view

import android.content.Context
import android.widget.Toast

import androidx.compose.runtime.MutableState

import com.google.firebase.auth.FirebaseAuth
import com.online.teamapp.viewmodel.UserChatsViewModel

class ConfirmDeleteClick(
    private val isLoading: MutableState<Boolean>,
    private val buttonValue: MutableState<Boolean>,
    private val userChatsViewModel: UserChatsViewModel,
    private val firebaseAuth: FirebaseAuth,
    private val context: Context,
    private val chatsDeleteAlert: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        isLoading.value = true
        // This stays false until the callback sets it back, whatever the outcome.
        buttonValue.value = false
        userChatsViewModel.deleteChatsData(
            firebaseAuth.currentUser?.email.toString()
        ) { value ->
            if (value) {
                Toast.makeText(context, "Chats Deleted", Toast.LENGTH_SHORT).show()
                isLoading.value = false
                buttonValue.value = true
                chatsDeleteAlert.value = false
            } else {
                Toast.makeText(context, "Chats Not Found", Toast.LENGTH_SHORT).show()
                isLoading.value = false
                buttonValue.value = true
            }
        }
    }
}
