/*
 * Handles a follow click. When status is true, it checks that no follow link exists in either
 * direction between the signed-in user and the viewed user. Only then does it write a follow
 * request through the follow view model. Once that write reports success, it starts a chat and
 * sends a notification to the viewed user. All State values are read when the handler is invoked,
 * so they reflect the latest Compose state at click time.
 */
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
import com.online.teamapp.model.alldataclass.StartUserChat
import com.online.teamapp.model.alldataclass.UserData
import com.online.teamapp.viewmodel.NotificationViewModel
import com.online.teamapp.viewmodel.UserChatsViewModel
import com.online.teamapp.viewmodel.UserFollowViewModel

// Click handler logic for follow action
class FollowClickHandler(
    private val followingData: State<List<FollowUserRequest?>>,
    private val followersData: State<List<FollowUserRequest?>>,
    private val userFollowDataViewModel: UserFollowViewModel,
    private val userData: State<UserData?>,
    private val userEmail: MutableState<String>,
    private val userName: String,
    private val context: Context,
    private val firebaseAuth: FirebaseAuth,
    private val userChatsViewModel: UserChatsViewModel,
    private val notificationViewModel: NotificationViewModel
) : (Boolean) -> Unit {
    override fun invoke(status: Boolean) {
        if (status) {
            // True when no entry in followingData has the signed-in user as sender and the viewed
            // user as receiver. A null entry never matches while the signed-in user has an email.
            val isFollowClickable1 = followingData.value.none {
                it?.senderEmail == firebaseAuth.currentUser?.email && it?.receiverEmail == userEmail.value
            }
            // Checks the reverse direction: no follower entry where the viewed user sent to the
            // signed-in user.
            val isFollowClickable2 = followersData.value.none {
                it?.receiverEmail == firebaseAuth.currentUser?.email && it?.senderEmail == userEmail.value
            }
            // Both checks must pass. For example, if the signed-in user already follows the viewed
            // user, isFollowClickable1 is false and nothing is written.
            if (isFollowClickable1 == true && isFollowClickable2 == true) {
                // The same millisecond string is both the document id and the request's
                // documentId, so the stored record and its id field match.
                val startId = System.currentTimeMillis().toString()
                // The sender name and email come from userData and are null if that state has not
                // loaded.
                userFollowDataViewModel.addFollowData(
                    documentId = startId,
                    sendUserRequest = FollowUserRequest(
                        documentId = startId,
                        senderEmail = userData.value?.userEmail,
                        senderName = userData.value?.userName,
                        receiverEmail = userEmail.value,
                        receiverName = userName,
                        followDate = Timestamp.now(),
                        followStatus = FollowStatus.Follow
                    ),
                    result = {
                        if (it) {
                            // The chat and notification are created only after the follow write
                            // reports success. The chat's receiver is the viewed user's email.
                            userChatsViewModel.startChats(
                                senderId = firebaseAuth.currentUser?.email.toString(),
                                receiverId = userEmail.value,
                                startUserChat = StartUserChat(
                                    receiverEmail = userEmail.value,
                                    receiverName = userName,
                                    senderEmail = userData.value?.userEmail,
                                    senderName = userData.value?.userName,
                                    chatStartTime = Timestamp.now()
                                )
                            )
                            // A fresh timestamp is taken here, separate from the follow id, and
                            // serves as both the notification's document id and its documentId
                            // field.
                            val notificationId = System.currentTimeMillis().toString()
                            // The empty trailing lambda means this code does not act on the
                            // outcome of sending the notification.
                            notificationViewModel.sendNotification(
                                documentId = notificationId,
                                notification = Notification(
                                    documentId = notificationId,
                                    notificationSenderName = userData.value?.userName,
                                    notificationSenderEmail = userData.value?.userEmail,
                                    notificationReceiverName = userName,
                                    notificationReceiverEmail = userEmail.value,
                                    notificationText = "${userData.value?.userName} started following You.",
                                    notificationViewStatus = false,
                                    notificationDate = Timestamp.now(),
                                )
                            ) { }
                            // Logged only after both the chat and the notification calls have been
                            // issued.
                            Log.d("result", "Follow Success")
                        } else {
                            Log.d("result", "Follow Not Success")
                        }
                    }
                )
            }
            // Shown whenever status is true, including when the duplicate checks skipped the
            // follow write.
            Toast.makeText(context, "Welcome To Earning Program!", Toast.LENGTH_SHORT).show()
        } else {
            // When status is false, no follow data is read or written, and only this message is
            // shown.
            Toast.makeText(context, "Not Registered", Toast.LENGTH_SHORT).show()
        }
    }
}
