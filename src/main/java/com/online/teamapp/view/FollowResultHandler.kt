/*
 * Reacts to the outcome of storing a follow request. On success it opens a chat record between the
 * signed-in user and the followed user, sends the followed user a notification naming the
 * follower, and shows a Follow toast. On failure it only shows Follow Failed. The caller decides
 * which user each state holds: FollowClickAction passes the followed user as getUserData and the
 * follower as copyGetUserData.
 */
package com.online.teamapp.view

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.State
import com.google.firebase.Timestamp
import com.google.firebase.auth.FirebaseAuth
import com.online.teamapp.model.alldataclass.Notification
import com.online.teamapp.model.alldataclass.StartUserChat
import com.online.teamapp.model.alldataclass.UserData
import com.online.teamapp.viewmodel.NotificationViewModel
import com.online.teamapp.viewmodel.UserChatsViewModel

internal class FollowResultHandler(
    private val userChatsViewModel: UserChatsViewModel,
    private val firebaseAuth: FirebaseAuth,
    private val getUserData: State<UserData?>,
    private val copyGetUserData: State<UserData?>,
    private val notificationViewModel: NotificationViewModel,
    private val context: Context
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (success) {
            // The chat is keyed by the signed-in email and the followed user's email, and null
            // values become the text null.
            val senderEmail = firebaseAuth.currentUser?.email.toString()
            val receiverEmail = getUserData.value?.userEmail.toString()

            val receiverEmail1 = copyGetUserData.value?.userEmail

            val receiverName = copyGetUserData.value?.userName

            val senderEmail1 = getUserData.value?.userEmail

            val senderName = getUserData.value?.userName

            val startUserChatTime = Timestamp.now()


            // Inside StartUserChat the roles are swapped: the followed user is stored as the
            // sender and the follower as the receiver.
            userChatsViewModel.startChats(
                senderId = senderEmail,
                receiverId = receiverEmail,
                startUserChat = StartUserChat(
                    senderEmail = senderEmail1,
                    senderName = senderName,
                    receiverEmail = receiverEmail1,
                    receiverName = receiverName,
                    chatStartTime = startUserChatTime
                )
            )
            val id = System.currentTimeMillis().toString()
            // The follower is the notifier and the followed user is the one notified.
            val notifierEmail = copyGetUserData.value?.userEmail
            val notifierName = copyGetUserData.value?.userName
            val notifiedEmail = getUserData.value?.userEmail
            val notifiedName = getUserData.value?.userName
            val notificationTime = Timestamp.now()
            // A null follower name makes the message start with the text null.
            val message= "${copyGetUserData.value?.userName} started following You."

            notificationViewModel.sendNotification(
                id,
                Notification(
                    id,
                    notifierName,
                    notifierEmail,
                    notifiedName,
                    notifiedEmail,
                    message,
                    false,
                    notificationTime
                )
            ,result= NotificationResultLogger)
            // Shown once both calls return; the notification result goes only to
            // NotificationResultLogger.
            Toast.makeText(context, "Follow", Toast.LENGTH_SHORT).show()

        } else {
            // Nothing is written to chats or notifications when storing the follow fails.
            Toast.makeText(context, "Follow Failed", Toast.LENGTH_SHORT).show()
        }
    }

}
