/*
 * Shows a follow action button on a follower entry, but only when the profile email being viewed
 * matches the signed-in user's email. If the follow request already has a userFollowBack value,
 * the button deletes that follow document. Otherwise it marks the request as followed back and
 * writes a new follow document aimed back at the original sender. In both branches a remembered
 * flag disables the button after one tap, and UserFollowViewModel callbacks report each result
 * through logs or toasts.
 */
package com.online.teamapp.view

import android.content.Context
import android.util.Log
import android.widget.Toast
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.firebase.Timestamp
import com.google.firebase.auth.FirebaseAuth
import com.online.teamapp.model.alldataclass.FollowStatus
import com.online.teamapp.model.alldataclass.FollowUserRequest
import com.online.teamapp.model.alldataclass.UserData
import com.online.teamapp.viewmodel.UserFollowViewModel

// 追蹤請求按鈕
@Composable
internal fun FollowActionContent(
    getUserEmail: State<String?>,
    firebaseAuth: FirebaseAuth,
    followers: FollowUserRequest?,
    userFollowDataViewModel: UserFollowViewModel,
    context: Context,
    getUserData: State<UserData?>
) {
    // If the emails differ, nothing is emitted; if both are null, the comparison is true and the
    // button still shows.
    if (getUserEmail.value == firebaseAuth.currentUser?.email) {
        // Any non-null userFollowBack, including false, selects the remove branch, which uses the
        // already-answered styling.
        if (followers?.userFollowBack != null) {
            // Starts true and the click flips it to false, so the button disables itself after the
            // first tap; remember keeps the flag across recompositions.
            var confirmFollowBack by remember { mutableStateOf(true) }
            // The disabled colour equals the enabled colour, so this button looks the same after
            // it is tapped.
            Button(
                onClick = {
                    confirmFollowBack = !confirmFollowBack
                    userFollowDataViewModel.deleteFollowData(followers.documentId.toString()) { success ->
                        if (success) {
                            // The result comes back through the deleteFollowData callback, so
                            // these messages appear only after the view model reports success or
                            // failure.
                            Log.d("Remove", "Remove")
                            Toast.makeText(context, "Remove", Toast.LENGTH_SHORT).show()
                        } else {
                            Log.d("No Remove", "No Remove")
                            Toast.makeText(context, "Remove Failed", Toast.LENGTH_SHORT).show()
                        }
                    }
                },
                enabled = confirmFollowBack,
                shape = RoundedCornerShape(5.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = MaterialTheme.colorScheme.onBackground,
                    disabledContainerColor = MaterialTheme.colorScheme.onBackground
                )
            ) {
                Text("回  追 ", maxLines = 1, overflow = TextOverflow.Ellipsis,  color = MaterialTheme.colorScheme.background, fontSize = 12.sp)
            }
        } else {
            // This flag lives in a separate remembered slot from the remove branch's flag.
            var confirmFollowBack by remember { mutableStateOf(true) }
            // The click returns early when followers is null, so the flag is not flipped.
            // Otherwise it issues two independent writes without waiting between them. The first
            // sets userFollowBack to true on the existing document. The second adds a new request
            // keyed by the current millisecond time, and that key is also the request's first
            // field. In the new request, the original sender's email and name come before the
            // current user's email and name.
            Button(
                onClick = {
                    if (followers == null) return@Button
                    confirmFollowBack = !confirmFollowBack
                    val mainDocumentId = System.currentTimeMillis().toString()
                    userFollowDataViewModel.updateFollowData(
                        followers?.documentId.toString(),
                        hashMapOf("userFollowBack" to true)
                    ) { success ->
                        if (success) {
                            // The update result is only logged; the toast is driven by the
                            // addFollowData callback below.
                            Log.d("Data", "Submit")
                        } else {
                            Log.d("Data", "UnSubmit")
                        }
                    }

                    userFollowDataViewModel.addFollowData(
                        mainDocumentId, FollowUserRequest(
                            mainDocumentId,
                            followers?.senderEmail,
                            followers?.senderName,
                            getUserData.value?.userEmail,
                            getUserData.value?.userName,
                            Timestamp.now(),
                            FollowStatus.Follow,
                            true
                        )
                    ) { success ->
                        if (success) {
                            // This toast reports only the outcome of adding the new follow
                            // document, not the userFollowBack update.
                            Toast.makeText(
                                context,
                                "Follow", Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            Toast.makeText(
                                context,
                                "Follow Failed", Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                },
                enabled = confirmFollowBack,
                shape = RoundedCornerShape(5.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = MaterialTheme.colorScheme.tertiary,
                    disabledContainerColor = MaterialTheme.colorScheme.onBackground
                )
            ) {
                // Tertiary when enabled and onBackground when disabled, so the state change is
                // visible after tapping.
                Text("追 隨", maxLines = 1, overflow = TextOverflow.Ellipsis, color = MaterialTheme.colorScheme.background, fontSize = 12.sp)
            }
        }
    }
}
