/*
 * Turns a follow click into a chain of steps. The button is toggled, then a FollowUserRequest
 * keyed by the current millisecond is saved, and only inside the save callback are the chat, the
 * notification and the toast started. A failed save flips the button back, so the toggle acts as
 * an immediate change that is undone on failure. The success branch does the same work as
 * FollowStartChatCallback, written out inline.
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

/**
 * Click handler that records a follow from the signed-in user held in getUserData to user, and only
 * starts a chat and sends a notification once that record is saved.
 */
internal class FollowUserClick(
    private val buttonValue: MutableState<Boolean>,
    private val userFollowDataViewModel: UserFollowViewModel,
    private val getUserData: State<UserData?>,
    private val user: UserData?,
    private val userChatsViewModel: UserChatsViewModel,
    private val firebaseAuth: FirebaseAuth,
    private val notificationViewModel: NotificationViewModel,
    private val context: Context

) : () -> Unit {
    override fun invoke() {

        // For example, false becomes true here, and it returns to false at the failure branch.
        buttonValue.value = !buttonValue.value

        // The same clock string is both the key passed to addFollowData and the record's
        // documentId, so two clicks in the same millisecond would produce the same id.
        val documentID = System.currentTimeMillis().toString()

        // userFollowBack is not passed, so the record takes the FollowUserRequest default, unlike
        // FollowBackAction, which sets it to true.
        userFollowDataViewModel.addFollowData(
            documentID, FollowUserRequest(
                documentId = documentID,
                senderEmail = getUserData.value?.userEmail,
                senderName = getUserData.value?.userName,
                receiverEmail = user?.userEmail,
                receiverName = user?.userName,
                followDate = Timestamp.now(),
                followStatus = FollowStatus.Follow,
            )
        ) { success ->
            if (success) {

                // The first id comes from FirebaseAuth rather than getUserData. A null email is
                // passed as the text "null". User is named as the StartUserChat sender.
                userChatsViewModel.startChats(
                    "${firebaseAuth.currentUser?.email}",
                    "${user?.userEmail}",
                    StartUserChat(
                        senderEmail = user?.userEmail,
                        senderName = user?.userName,
                        receiverEmail = getUserData.value?.userEmail,
                        receiverName = getUserData.value?.userName,
                        chatStartTime = Timestamp.now()
                    )
                )

                // Send Follow Notification
                val notificationDocumentID = System.currentTimeMillis().toString()

                // A second clock reading gives the notification its own id, separate from
                // documentID.
                notificationViewModel.sendNotification(
                    notificationDocumentID, Notification(

                        documentId = notificationDocumentID,
                        notificationSenderName = getUserData.value?.userName,
                        notificationSenderEmail = getUserData.value?.userEmail,
                        notificationReceiverName = user?.userName,
                        notificationReceiverEmail = user?.userEmail,
                        notificationText = getUserData.value?.userName + " started following You.",
                        notificationViewStatus = false,
                        notificationDate = Timestamp.now(),
                    )
                ) {
                    // The result is only logged. The "Follow" toast below does not depend on it.
                    if (it) {
                        Log.d("result", "Notification Send")
                    } else {
                        Log.d("result", "Notification Not Send")
                    }
                }



                Toast.makeText(context, "Follow", Toast.LENGTH_SHORT).show()
            } else {
                // Flipping a second time restores the value the button had before the click.
                buttonValue.value = !buttonValue.value
                Toast.makeText(context, "Follow Failed", Toast.LENGTH_SHORT).show()

            }
        }
    }
}
