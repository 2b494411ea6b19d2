package com.online.teamapp.view

import android.content.Context
import android.widget.Toast

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.google.firebase.Timestamp
import com.google.firebase.auth.FirebaseAuth
import com.online.teamapp.model.alldataclass.Notification
import com.online.teamapp.model.alldataclass.StartUserChat
import com.online.teamapp.model.alldataclass.UserData
import com.online.teamapp.viewmodel.NotificationViewModel
import com.online.teamapp.viewmodel.UserChatsViewModel

class FollowUserAction(
    private val isLoading1: MutableState<Boolean>,
    private val userChatsViewModel: UserChatsViewModel,
    private val firebaseAuth: FirebaseAuth,
    private val getUserData: State<UserData?>,
    private val copyGetUserData: State<UserData?>,
    private val notificationViewModel: NotificationViewModel,
    private val context: Context,
) : (Boolean) -> Unit {
    /**
     * On true, starts a chat, sends a notification and shows a toast. On false, the loading flag
     * is cleared and a failure toast is shown.
     */
    override fun invoke(`value`: Boolean) {
        if (`value`) {
            // isLoading1 is cleared on success and on failure. The chat pairs the signed-in user with
            // getUserData, and a null email becomes the text "null" in the template.
            isLoading1.value = false

            //this is new line for start user chat list
            userChatsViewModel.startChats(
                senderId = "${firebaseAuth.currentUser?.email}",
                receiverId = "${getUserData.value?.userEmail}",
                startUserChat = StartUserChat(
                    receiverEmail = getUserData.value?.userEmail,
                    receiverName = getUserData.value?.userName,
                    senderEmail = copyGetUserData.value?.userEmail,
                    senderName = copyGetUserData.value?.userName,
                    chatStartTime = Timestamp.now()
                )
            )
            // The millisecond clock value is both the notification id and the documentId argument,
            // so two follows in the same millisecond share an id. copyGetUserData is credited as
            // the follower.
            val notificationId = "${System.currentTimeMillis()}"
            //this is use for send notification
            notificationViewModel.sendNotification(
                documentId = notificationId, notification = Notification(
                    documentId = notificationId,
                    notificationSenderName = copyGetUserData.value?.userName,
                    notificationSenderEmail = copyGetUserData.value?.userEmail,
                    notificationReceiverName = getUserData.value?.userName,
                    notificationReceiverEmail = getUserData.value?.userEmail,
                    notificationText = "${copyGetUserData.value?.userName} started following You.",
                    notificationViewStatus = false,
                    notificationDate = Timestamp.now()
                ),
                result = NotificationSentLogger
            )
            Toast.makeText(context, "Follow", Toast.LENGTH_SHORT).show()
        } else {
            // No chat or notification is started on failure, and isLoading1 is cleared.
            isLoading1.value = false
            Toast.makeText(context, "Follow Failed", Toast.LENGTH_SHORT).show()
        }
    }
}
