package com.online.teamapp.view

import android.content.Context
import android.util.Log
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.google.firebase.Timestamp
import com.google.firebase.auth.FirebaseAuth
import com.online.teamapp.model.alldataclass.FollowStatus
import com.online.teamapp.model.alldataclass.FollowUserRequest
import com.online.teamapp.model.alldataclass.Notification
import com.online.teamapp.model.alldataclass.PostUpdate
import com.online.teamapp.model.alldataclass.StartUserChat
import com.online.teamapp.model.alldataclass.UserData
import com.online.teamapp.viewmodel.NotificationViewModel
import com.online.teamapp.viewmodel.UserChatsViewModel
import com.online.teamapp.viewmodel.UserFollowViewModel

/**
 * An action for handling the click event to follow a user.
 *
 * @param buttonValue The MutableState indicating whether the button is in the "follow" state.
 * @param userFollowDataViewModel The UserFollowViewModel for handling follow-related operations.
 * @param getUserData The State containing user data.
 * @param post The PostUpdate data associated with the following action.
 * @param notificationViewModel The NotificationViewModel for creating and managing notifications.
 * @param userChatsViewModel The UserChatsViewModel for managing user chat-related operations.
 * @param firebaseAuth The FirebaseAuth instance for user authentication.
 * @param context The Android Context for displaying toasts.
 */
fun FollowClickAction(
    buttonValue: MutableState<Boolean>,
    userFollowDataViewModel: UserFollowViewModel,
    getUserData: State<UserData?>,
    post: PostUpdate,
    notificationViewModel: NotificationViewModel,
    userChatsViewModel: UserChatsViewModel,
    firebaseAuth: FirebaseAuth,
    context: Context
) {
    // The button flips before the request finishes and flips back if the follow fails.
    buttonValue.value = !buttonValue.value
    // Epoch milliseconds as text serve as both the record key and followId, so two follows in the
    // same millisecond share one id.
    val localDateAndTime = System.currentTimeMillis().toString()
    val followerId = getUserData.value?.userEmail
    val followerName = getUserData.value?.userName
    val followingId = post.userEmail
    val followingName = post.userName
    val followTimestamp = Timestamp.now()
    val followStatus = FollowStatus.Follow
    // receiverEmail and receiverName take the post author's values, and senderEmail and senderName
    // take the current user's, the reverse of the local names above.
    userFollowDataViewModel.addFollowData(
        localDateAndTime, FollowUserRequest(
            documentId = localDateAndTime,
            receiverEmail = followingId,
            receiverName = followingName,
            senderEmail = followerId,
            senderName = followerName,
            followDate = followTimestamp,
            followStatus = followStatus
        )
    ) { result ->
        if (result) {
            // Notify the followed user
            val notificationID = System.currentTimeMillis().toString()
            // Reached only when addFollowData reports success, so a failed follow sends no
            // notification and opens no chat.
            val notificationSenderName = getUserData.value?.userName
            val notificationSenderEmail = getUserData.value?.userEmail
            val notificationReceiverEmail = post.userEmail
            val notificationReceiverName = post.userName
            val notificationTimestamp = Timestamp.now()
            // With no user data the nullable name joins as "null", giving "null started following
            // You."
            val notificationMessage =
                getUserData.value?.userName + " started following You."
            val notificationRead = false
            notificationViewModel.sendNotification(
                documentId = notificationID,
                notification = Notification(
                    documentId = notificationID,
                    notificationSenderName = notificationSenderName,
                    notificationSenderEmail = notificationSenderEmail,
                    notificationReceiverName = notificationReceiverName,
                    notificationReceiverEmail = notificationReceiverEmail,
                    notificationText = notificationMessage,
                    notificationViewStatus = notificationRead,
                    notificationDate = notificationTimestamp
                )
            ) {
                // The notification result is only logged, and the chat below starts without
                // waiting for it.
                if (it) Log.d("result", "Notification Send")
                else Log.d("result", "Notification Not Send")
            }
            //Start User Chat
            val chatSender = firebaseAuth.currentUser?.email.toString()
            // Both chat keys go through toString, so a missing email becomes the text "null".
            val chatReceiver = post.userEmail.toString()
            val chatUserEmail = getUserData.value?.userEmail
            val chatUserName = getUserData.value?.userName
            val followingUserEmail = post.userEmail
            val followingUserName = post.userName
            val startTime = Timestamp.now()
            userChatsViewModel.startChats(chatSender, chatReceiver, StartUserChat(
                receiverEmail = followingUserEmail,
                receiverName = followingUserName,
                senderEmail = chatUserEmail,
                senderName = chatUserName,
                chatStartTime = startTime
            ))
            // Shown even if the notification failed, since its result is not checked here.
            Toast.makeText(context, "Follow", Toast.LENGTH_SHORT).show()
        } else {
            buttonValue.value = !buttonValue.value
            Toast.makeText(
                context, "Follow Failed", Toast.LENGTH_SHORT
            ).show()
        }
    }
}
