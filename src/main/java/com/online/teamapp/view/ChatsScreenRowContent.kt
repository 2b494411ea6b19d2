/*
 * Draws one chat-list row as a horizontal Row: a delete button that animates in only while the
 * shared selection flag is true, then a circular avatar button for the other participant. Both
 * buttons find that participant the same way: if the chat's receiver email equals the current
 * user's email, it is the sender; otherwise it is the receiver. Deleting marks the chat as deleted
 * through UserChatsViewModel and clears the selection. Tapping the avatar opens the profile route
 * and passes the participant's email to UserChatsShareViewModel. The avatar URL is looked up in
 * the observed list of all users.
 */
package com.online.teamapp.view

import android.util.Log
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import coil.compose.SubcomposeAsyncImage
import com.google.firebase.auth.FirebaseAuth
import com.online.teamapp.R
import com.online.teamapp.model.alldataclass.StartUserChat
import com.online.teamapp.model.alldataclass.UserChat
import com.online.teamapp.model.alldataclass.UserData
import com.online.teamapp.model.shareviewmodel.UserChatsShareViewModel
import com.online.teamapp.viewmodel.UserChatsViewModel

/**
 * The selection flag is a MutableState owned by the caller, so writing false here also updates the
 * caller's row state and hides the delete button on the next recomposition.
 */
internal class ChatsScreenRowContent(
    private val isSelected: MutableState<Boolean>,
    private val auth: FirebaseAuth,
    private val item: StartUserChat,
    private val currentUserEmail: String,
    private val userChatsViewModel: UserChatsViewModel,
    private val navController: NavHostController,
    private val chatShareViewModel: UserChatsShareViewModel,
    private val getAllUserData: State<List<UserData>?>
) {

    @Composable
    fun Content() {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Delete button, shown only while the chat is selected
            AnimatedVisibility(
                visible = isSelected.value
            ) {
                // The deleting user's email comes from auth.currentUser at click time, not from
                // currentUserEmail, so a signed-out session only logs and changes nothing.
                IconButton(
                    onClick = {
                        val currentUser = auth.currentUser
                        val email = currentUser?.email
                        val deletedEmail =
                            if (item.receiverEmail == currentUserEmail) {
                                // Example: with receiverEmail equal to currentUserEmail and a null
                                // senderEmail, the chat is marked deleted against the literal "No
                                // Name Found".
                                item.senderEmail ?: "No Name Found"
                            } else {
                                item.receiverEmail ?: "No Name Found"
                            }
                        if (email != null) {
                            // The record is keyed by the owner's email and the other participant's
                            // email, with UserChat.Deleted as the new status. The completion
                            // callback is empty, so nothing here reacts to success or failure.
                            userChatsViewModel.updateDeleteChatsData(
                                email,
                                deletedEmail,
                                UserChat.Deleted
                            ) {
                            }
                            // The selection is cleared right after the request is issued, without
                            // waiting for the view model to finish.
                            isSelected.value = false
                        } else {
                            Log.d("delete", "User not authenticated, or invalid email")
                        }
                    }
                ) {
                    Icon(
                        imageVector = Icons.Default.Delete,
                        contentDescription = null
                    )
                }
            }
            IconButton(
                modifier = Modifier
                    .border(
                        1.5.dp,
                        MaterialTheme.colorScheme.tertiary,
                        CircleShape
                    )
                    .size(50.dp),
                onClick = {
                    navController.navigate("ProfileScreen")
                    val myEmail = if (item.receiverEmail == currentUserEmail) {
                        // Here a missing participant email becomes an empty string, which is still
                        // sent to the share view model.
                        item.senderEmail ?: ""
                    } else {
                        item.receiverEmail ?: ""
                    }
                    chatShareViewModel.sendEmail(
                        myEmail
                    )
                },
            ) {
                // Email of the other participant of the chat
                val forEmail =
                    if (item.receiverEmail == currentUserEmail) {
                        item.senderEmail
                    } else {
                        item.receiverEmail
                    }
                // If forEmail is null, find matches the first user whose userEmail is also null. A
                // null or empty list gives null and falls through to the placeholder.
                val getUserImage = getAllUserData.value?.find { it?.userEmail == forEmail }
                // The model is either the stored image value or a drawable resource id, so the
                // image loader receives one of two types.
                val userImage = getUserImage?.userImage ?: R.drawable.baseline_account_circle_24

                // The loading slot shows a spinner. The error slot shows the same placeholder
                // drawable, so a failed URL looks like a user with no picture.
                SubcomposeAsyncImage(
                    model = userImage,
                    modifier = Modifier
                        .size(45.dp)
                        .clip(CircleShape)
                    ,
                    contentDescription = null,
                    loading = {
                        CircularProgressIndicator()
                    },
                    error = {
                        Image(
                            painter = painterResource(R.drawable.baseline_account_circle_24),
                            contentDescription = null
                        )
                    },
                    contentScale = ContentScale.Crop,
                    alignment = Alignment.Center
                )
            }
        }
    }
}
