/*
 * Returns a composable lambda for the comment bar. The caller owns textFieldValue, so the draft
 * text lives in the caller's state. Sending first saves a CommentUpdate through
 * userPostViewModel.addComment. Only when that callback reports success does it send a
 * notification to the post's author, with NotificationSentLogger handling the result. Both records
 * use the same current-millisecond string as their document id.
 */
package com.online.teamapp.view

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.google.firebase.Timestamp
import com.online.teamapp.model.alldataclass.CommentUpdate
import com.online.teamapp.model.alldataclass.Notification
import com.online.teamapp.model.alldataclass.PostUpdate
import com.online.teamapp.model.alldataclass.UserData
import com.online.teamapp.viewmodel.NotificationViewModel
import com.online.teamapp.viewmodel.PostUpdateViewModel

/**
 * The comment input bar under a post's comments. Send stores the text as a comment of the post by
 * the user in getUserData, notifies the post's owner and clears the field.
 */
fun PostBottomBarContent(
    post: PostUpdate?,
    textFieldValue: MutableState<String>,
    userPostViewModel: PostUpdateViewModel,
    getUserData: State<UserData?>,
    notificationViewModel: NotificationViewModel,
    context: Context
): @Composable () -> Unit = {
    Row(Modifier.fillMaxWidth().padding(10.dp), verticalAlignment = Alignment.CenterVertically) {
        TextField(
            value = textFieldValue.value,
            onValueChange = { textFieldValue.value = it },
            modifier = Modifier.weight(1f),
            placeholder = { Text(text = "Write a comment") },
            colors = TextFieldDefaults.colors(focusedTextColor = MaterialTheme.colorScheme.primary, unfocusedTextColor = MaterialTheme.colorScheme.primary)
        )
        // isBlank rejects empty and whitespace-only text, and nothing is written in that case.
        IconButton(onClick = {
            if (textFieldValue.value.isBlank()) {
                Toast.makeText(context, "Please Write Comment", Toast.LENGTH_SHORT).show()
            } else {
                // This one string is the comment's id and, after a successful save, also the
                // notification's id.
                val docId = System.currentTimeMillis().toString()
                // post?.documentId links the comment to its post; a null post stores a null link.
                // The author's email and name come from getUserData at the moment of the tap.
                userPostViewModel.addComment(
                    docId,
                    CommentUpdate(docId, post?.documentId, textFieldValue.value, getUserData.value?.userEmail, getUserData.value?.userName, Timestamp.now(), true)
                ) { result ->
                    if (result) {
                        // Runs only after the comment is saved. The receiver's name and email come
                        // from post, and the text names the commenter from getUserData.
                        notificationViewModel.sendNotification(
                            docId, Notification(
                                docId,
                                getUserData.value?.userName,
                                getUserData.value?.userEmail,
                                post?.userName,
                                post?.userEmail,
                                "${getUserData.value?.userName} Comment On Your Post.",
                                false,
                                Timestamp.now()
                            ),
                            NotificationSentLogger
                        )
                        // This toast shows without waiting for the notification's outcome, which
                        // only NotificationSentLogger handles.
                        Toast.makeText(context, "Comment Added", Toast.LENGTH_SHORT).show()
                    } else {
                        Toast.makeText(context, "Comment Not Added", Toast.LENGTH_SHORT).show()
                    }
                }
                // The text was already copied into the CommentUpdate, so clearing the field here,
                // before the save's callback arrives, does not change what is stored.
                textFieldValue.value = ""
            }
        }) {
            // The primary tint matches the text colour the field uses.
            Icon(imageVector = Icons.AutoMirrored.Filled.Send, contentDescription = "Send Comment", tint = MaterialTheme.colorScheme.primary)
        }
    }
}
