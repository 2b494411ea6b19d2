/*
 * Composable that shows the other chat participant's name in bold and adds a green verified badge
 * after it. It picks which side of a StartUserChat is "the other" by comparing both stored emails
 * with currentUserEmail. The badge comes from looking that email up in the shared user list, which
 * must mark the user verified.
 */
package com.online.teamapp.view

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Verified
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.online.teamapp.model.alldataclass.StartUserChat
import com.online.teamapp.model.alldataclass.UserData

@Composable
fun ChatsSenderNameContent(
    chat: StartUserChat,
    currentUserEmail: String,
    getAllUserData: State<List<UserData>?>
) {

    Row(verticalAlignment = Alignment.CenterVertically) {
        // When the current user is the receiver, the sender's name is shown. In every other case
        // the receiver's name is shown, including when the current user matches neither email.
        val checkEmailForSenderName = chat.receiverEmail == currentUserEmail

        val senderName = if (checkEmailForSenderName) {
            chat.senderName ?: "No Name Found"
        } else {
            chat.receiverName ?: "No Name Found"
        }

        Text(
            text = senderName,
            color = MaterialTheme.colorScheme.primary,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis
        )

        // True when the other participant of the chat is a verified user
        val userExists: Boolean

        if (chat.receiverEmail == currentUserEmail) {
            // Reading State.value inside the composable re-runs this check when the user list
            // changes. A null list counts as empty, so no badge is shown until data arrives.
            userExists = getAllUserData.value.orEmpty().any { user ->
                user?.userEmail == chat.senderEmail && user?.userVerified == true
            }
        } else if (chat.senderEmail == currentUserEmail) {
            userExists = getAllUserData.value.orEmpty().any { user ->
                user?.userEmail == chat.receiverEmail && user?.userVerified == true
            }
        } else {
            // When the current user matches neither email, a name is still shown above but it
            // never gets a badge.
            userExists = false
        }

        if (userExists) {
            Icon(
                imageVector = Icons.Filled.Verified,
                contentDescription = "",
                modifier = Modifier
                    .size(15.dp)
                    .padding(start = 2.dp),
                tint = Color(10, 200, 10)
            )
        }

    }
}
