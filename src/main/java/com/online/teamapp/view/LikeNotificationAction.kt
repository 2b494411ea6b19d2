/*
 * Handles the result of adding a like. On success it builds a notification from the current user
 * to the post's author, sends it through NotificationViewModel with NotificationSentLogger as the
 * send callback, and shows a "Like" toast. On failure it shows a "No Like" toast and sends
 * nothing.
 */
package com.online.teamapp.view

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.State
import com.google.firebase.Timestamp
import com.online.teamapp.model.alldataclass.Notification
import com.online.teamapp.model.alldataclass.PostUpdate
import com.online.teamapp.model.alldataclass.UserData
import com.online.teamapp.viewmodel.NotificationViewModel

class LikeNotificationAction(
    private val notificationViewModel: NotificationViewModel,
    private val getUserData: State<UserData?>,
    private val post: PostUpdate?,
    private val context: Context

) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        if (result) {
            // The same millisecond string is both the notification's document id and its own id
            // field.
            val docId = System.currentTimeMillis().toString()
            // If no user data is loaded, the string template inserts the text "null" as the sender
            // name in the message.
            notificationViewModel.sendNotification(
                docId, Notification(
                    docId,
                    getUserData.value?.userName,
                    getUserData.value?.userEmail,
                    post?.userName,
                    post?.userEmail,
                    "${getUserData.value?.userName} Like Your Post.",
                    false,
                    Timestamp.now()
                ),
                NotificationSentLogger
            )
            Toast.makeText(context, "Like", Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(context, "No Like", Toast.LENGTH_SHORT).show()
        }
    }
}
