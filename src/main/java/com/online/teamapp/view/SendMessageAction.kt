/*
 * Sends the trimmed text of the input field as a chat message and clears the field. It then
 * refreshes the chat start time and sets the chat flag to UserChat.On, and DeleteResultLogger logs
 * the result.
 */
package com.online.teamapp.view

import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.google.firebase.Timestamp
import com.google.firebase.auth.FirebaseAuth
import com.online.teamapp.model.alldataclass.UserChat
import com.online.teamapp.model.alldataclass.UserData
import com.online.teamapp.viewmodel.UserChatsViewModel

internal class SendMessageAction(
    private val textFieldValue: MutableState<String>,
    private val userChatsViewModel: UserChatsViewModel,
    private val firebaseAuth: FirebaseAuth,
    private val getEmail: State<String?>,
    private val getUserData: State<UserData?>,
) : () -> Unit {
    override fun invoke() {
        // Trimming affects only the sent text; a field of spaces still produces a message with
        // empty text.
        val messageText = textFieldValue.value.trim()
        // The message id is the send time in milliseconds; for example, a send at 1234 ms gets id
        // "1234", and two sends in the same millisecond share an id.
        val messageId = System.currentTimeMillis().toString()
        userChatsViewModel.sendMessage(
            messageId,
            firebaseAuth.currentUser?.email.toString(),
            getEmail.value ?: "null",
            messageText,
            Timestamp.now(),
            true
        )
        Log.d("message", "Sent")
        // The field is cleared after messageText was taken, so the sent text is unaffected.
        textFieldValue.value = ""
        userChatsViewModel.updateStartChatsTime(
            firebaseAuth.currentUser?.email.toString(), getUserData.value?.userEmail.toString(),
            Timestamp.now()
        )

        userChatsViewModel.updateDeleteChatsData(
            getUserData.value?.userEmail.toString(),
            firebaseAuth.currentUser?.email.toString(),
            UserChat.On,
            DeleteResultLogger
        )
    }
}
