/*
 * Picks which follow control to show for another user, based on the following and followers lists
 * passed in as Compose State. Membership is tested by email: isFollowing checks the receivers of
 * outgoing entries, and isFollower checks the senders of incoming ones. With no relation a Follow
 * button appears. If the user follows us and that entry has no userFollowBack, a Follow-Back
 * button appears; any other relation shows a disabled arrow icon. The clicks hand the view models,
 * auth and context to FollowUserClick or FollowBackAction, and each active button keeps its own
 * remembered enabled flag.
 */
package com.online.teamapp.view

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.firebase.Timestamp
import com.google.firebase.auth.FirebaseAuth
import com.online.teamapp.model.alldataclass.FollowStatus
import com.online.teamapp.model.alldataclass.FollowUserRequest
import com.online.teamapp.model.alldataclass.UserData
import com.online.teamapp.viewmodel.NotificationViewModel
import com.online.teamapp.viewmodel.UserChatsViewModel
import com.online.teamapp.viewmodel.UserFollowViewModel

@Composable
fun AllUserFollowButtons(
    getUserFollowingData: State<List<FollowUserRequest>>,
    getUserFollowersData: State<List<FollowUserRequest>>,
    user: UserData?,
    userFollowDataViewModel: UserFollowViewModel,
    getUserData: State<UserData?>,
    userChatsViewModel: UserChatsViewModel,
    firebaseAuth: FirebaseAuth,
    notificationViewModel: NotificationViewModel,
    context: Context
) {
    // True when any entry in the following list has a receiverEmail equal to the shown user's
    // email; if user or its email is null, entries with a null receiverEmail match, so incomplete
    // data can still count as a relation.
    val isFollowing =
        getUserFollowingData.value.any { it?.receiverEmail == user?.userEmail }

    // Same test against the followers list, but on senderEmail, because those entries were sent by
    // the other user.
    val isFollower =
        getUserFollowersData.value.any { it?.senderEmail == user?.userEmail }

    when {
        // =========================
        // FOLLOW (neither following nor follower)
        // =========================
        !(isFollowing || isFollower) -> {
            // The remember sits inside the when branch, so the flag is dropped when this branch
            // leaves composition and starts at true again when it returns, for example after the
            // lists change.
            val buttonValue = remember { mutableStateOf(true) }

            // The click builds a FollowUserClick from this state and the collaborators and calls
            // it at once; because the same buttonValue object is passed, any value written to it
            // decides enabled below, and a false value shows the onBackground disabled colour.
            Button(
                onClick = {
                    FollowUserClick(buttonValue,userFollowDataViewModel,getUserData,user,userChatsViewModel,firebaseAuth,notificationViewModel,context )()
                },
                enabled = buttonValue.value,
                shape = RoundedCornerShape(5.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color(225, 48, 108),
                    disabledContainerColor = MaterialTheme.colorScheme.onBackground
                )
            ) {
                Text(text = "Follow", fontSize = 12.sp)
            }
        }
        // Follow-back: this user follows us and has not been followed back yet
        getUserFollowersData.value
            .any { it?.senderEmail == user?.userEmail && it?.userFollowBack == null } -> {
            // Only reached when a relation exists; this branch is checked before the arrow branch,
            // so a follower entry without userFollowBack wins even when isFollowing is also true.
            val buttonValue = remember { mutableStateOf(true) }

            // Follows the same enabled-state pattern as the Follow button, but FollowBackAction
            // also receives the followers list and omits the chat view model.
            Button(
                onClick = {
                   FollowBackAction(buttonValue,getUserFollowersData,userFollowDataViewModel,getUserData,user,firebaseAuth,notificationViewModel,context)()
                },
                enabled = buttonValue.value,
                shape = RoundedCornerShape(5.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = MaterialTheme.colorScheme.tertiary,
                    disabledContainerColor = MaterialTheme.colorScheme.onBackground
                )
            ) {
                Text(text = "Follow-Back", fontSize = 12.sp)
            }
        }

        (isFollowing || isFollower) -> {
            // Always disabled, so NoOpClickAction never runs; the disabled colours keep the
            // arrow icon visible on a transparent background.
            TextButton(
                onClick = {
                    NoOpClickAction()
                },
                enabled = false,
                colors = ButtonDefaults.buttonColors(
                    disabledContainerColor = Color.Transparent,
                    disabledContentColor = MaterialTheme.colorScheme.primary
                )
            ) {
                // Fills the button's width and centres the arrow icon inside it.
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Center
                ) {
                    Icon(
                        imageVector = Icons.Default.KeyboardArrowDown,
                        contentDescription = "Menu",
                        modifier = Modifier.size(40.dp)
                    )
                }
            }
        }

        else -> {
            var enabled by remember { mutableStateOf(true) }
            Button(
                onClick = {
                    enabled = !enabled
                    val friendshipId = System.currentTimeMillis().toString()
                    userFollowDataViewModel.addFollowData(
                        friendshipId, FollowUserRequest(
                            friendshipId,
                            user?.userEmail,
                            user?.userName,
                            getUserData.value?.userEmail,
                            getUserData.value?.userName,
                            Timestamp.now(),
                            FollowStatus.Follow
                        ),
                        FollowStartChatCallback(userChatsViewModel, firebaseAuth, user, getUserData, notificationViewModel, context)
                    )
                },
                enabled = enabled,
                shape = RoundedCornerShape(5.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color(225, 48, 108),
                    disabledContainerColor = MaterialTheme.colorScheme.onBackground
                )
            ) {
                Text(text = "Follow", fontSize = 12.sp)
            }
        }
    }
}
