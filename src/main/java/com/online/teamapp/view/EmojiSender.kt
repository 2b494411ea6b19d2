/*
 * Sends a picked emoji as a chat message and refreshes the chat records for both sides. One call
 * runs three view-model steps in order. First it sends the message, then it updates the chat start
 * time from the signed-in user to the open user. Last, it sets the delete state of the reverse
 * pair back to UserChat.On and logs that result.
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

internal class EmojiSender(
    private val userChatsViewModel: UserChatsViewModel,
    private val firebaseAuth: FirebaseAuth,
    private val getEmail: State<String?>,
    private val textFieldValue: MutableState<String>,
    private val getUserData: State<UserData?>,
) : (String) -> Unit {
    override fun invoke(emoji: String) {
        // The message id is the current epoch time in milliseconds, written as decimal text.
        val id = System.currentTimeMillis().toString()

        val senderEmail = firebaseAuth.currentUser?.email.toString()

        val receiverEmail = getEmail.value

        val sendTime = Timestamp.now()

        val visibility = true

        // With no receiver email, the receiver id becomes the text null; if no user is signed in,
        // toString also gives the text null.
        userChatsViewModel.sendMessage(
            id,
            senderId = senderEmail,
            receiverId = receiverEmail ?: "null",
            message = emoji,
            sendTime,
            visibility
        )
        Log.d("message", "Sent")
        // Clears the typed text once the message is sent.
        textFieldValue.value = ""

        val senderEmail1 = firebaseAuth.currentUser?.email.toString()

        val receiverEmail1 = getUserData.value?.userEmail.toString()

        val startUserChatTime = Timestamp.now()


        userChatsViewModel.updateStartChatsTime(
            senderId = senderEmail1,
            receiverId = receiverEmail1,
            chatStartTime = startUserChatTime
        )

        val senderEmail2 = getUserData.value?.userEmail.toString()
        val receiverEmail2 = firebaseAuth.currentUser?.email.toString()

        userChatsViewModel.updateDeleteChatsData(
            senderId = senderEmail2,
            receiverId = receiverEmail2,
            deleteChatStates = UserChat.On,
            result = DeleteResultLogger
        )
    }
}
