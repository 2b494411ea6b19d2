/*
 * Result callback for adding a like. On success it builds a notification with copyGetUserData as
 * sender and getUserData as receiver, hands it to the notification view model along with
 * NotificationSentLogger, and shows a toast. On failure it only shows a toast.
 */
package com.online.teamapp.view

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.State
import com.google.firebase.Timestamp
import com.online.teamapp.model.alldataclass.Notification
import com.online.teamapp.model.alldataclass.UserData
import com.online.teamapp.viewmodel.NotificationViewModel

class SendLikeNotification (
    private val notificationViewModel: NotificationViewModel,
    private val copyGetUserData: State<UserData?>,
    private val getUserData: State<UserData?>,
    private val context: Context

): (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        if (result){
            val uniqueNumber = System.currentTimeMillis().toString()
            // A null sender name is interpolated as the text "null" in the message. The
            // millisecond string is reused as both the document id and the notification's
            // documentId.
            notificationViewModel.sendNotification(
                documentId = uniqueNumber,
                notification = Notification(
                    documentId = uniqueNumber,
                    notificationSenderName =copyGetUserData.value?.userName,
                    notificationSenderEmail =copyGetUserData.value?.userEmail,
                    notificationReceiverName = getUserData.value?.userName,
                    notificationReceiverEmail = getUserData.value?.userEmail,
                    notificationText = "${copyGetUserData.value?.userName} Like Your Post.",
                    notificationViewStatus =false,
                    notificationDate = Timestamp.now()
                ), result = NotificationSentLogger
            )
            // Shown once sendNotification returns, independent of the result
            // NotificationSentLogger receives.
            Toast.makeText(context,"Like",Toast.LENGTH_SHORT).show()
        }else{
            Toast.makeText(context,"No Like",Toast.LENGTH_SHORT).show()
        }
    }
}
