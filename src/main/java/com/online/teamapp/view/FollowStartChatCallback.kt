/*
 * Handles the outcome of a follow save. On true it opens a chat between the signed-in account and
 * user, sends user a "started following You" notification credited to getUserData, and shows a
 * "Follow" toast. On false it only shows "Follow Failed". getUserData is read through State when
 * the callback runs, so the names and emails are the latest ones at that moment.
 */
package com.online.teamapp.view

import android.content.Context
import android.util.Log
import android.widget.Toast
import androidx.compose.runtime.State
import com.google.firebase.Timestamp
import com.google.firebase.auth.FirebaseAuth
import com.online.teamapp.model.alldataclass.Notification
import com.online.teamapp.model.alldataclass.StartUserChat
import com.online.teamapp.model.alldataclass.UserData
import com.online.teamapp.viewmodel.NotificationViewModel
import com.online.teamapp.viewmodel.UserChatsViewModel

internal class FollowStartChatCallback(
    private val userChatsViewModel: UserChatsViewModel,
    private val firebaseAuth: FirebaseAuth,
    private val user: UserData?,
    private val getUserData: State<UserData?>,
    private val notificationViewModel: NotificationViewModel,
    private  val context: Context

) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        if (result) {

            // Both ids are string templates, so a missing signed-in email or user email is passed
            // as the text "null". In StartUserChat, user is the sender and getUserData the
            // receiver, the reverse of the notification below.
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

            // The notification id comes from a fresh millisecond clock reading. A null userName in
            // getUserData produces the text "null started following You.".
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
                // A failed send is only logged, and the "Follow" toast below is still shown.
                if (it) {
                    Log.d("result", "Notification Send")
                } else {
                    Log.d("result", "Notification Not Send")
                }
            }



            Toast.makeText(context, "Follow", Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(context, "Follow Failed", Toast.LENGTH_SHORT).show()

        }
    }
}
