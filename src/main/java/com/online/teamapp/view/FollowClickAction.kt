/*
 * Handles a follow tap. It flips the button state at once, then stores a follow request whose
 * follower fields come from getUserData and whose followed fields come from copyGetUserData. The
 * request's document id and stored id match, and its status is always FollowStatus.Follow. The
 * context is used only for the handler's toasts.
 */
package com.online.teamapp.view

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.google.firebase.Timestamp
import com.google.firebase.auth.FirebaseAuth
import com.online.teamapp.model.alldataclass.FollowStatus
import com.online.teamapp.model.alldataclass.FollowUserRequest
import com.online.teamapp.model.alldataclass.UserData
import com.online.teamapp.viewmodel.NotificationViewModel
import com.online.teamapp.viewmodel.UserChatsViewModel
import com.online.teamapp.viewmodel.UserFollowViewModel

internal class FollowClickAction(
    private val buttonValue1: MutableState<Boolean>,
    private val userFollowDataViewModel: UserFollowViewModel,
    private val copyGetUserData: State<UserData?>,
    private val getUserData: State<UserData?>,
    private val userChatsViewModel: UserChatsViewModel,
    private val firebaseAuth: FirebaseAuth,
    private val notificationViewModel: NotificationViewModel,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        // The toggle happens before the request is sent, and neither this class nor
        // FollowResultHandler flips it back when the request fails.
        buttonValue1.value = !buttonValue1.value

        // The same millisecond time text is both the stored document id and the request's
        // documentId field.
        val followDocId = System.currentTimeMillis().toString()

        // Any of these four values is null when the matching user data has not loaded yet, and it
        // is passed on as null.
        val receiverEmail = copyGetUserData.value?.userEmail

        val receiverName = copyGetUserData.value?.userName

        val senderEmail = getUserData.value?.userEmail

        val senderName = getUserData.value?.userName

        val followTime = Timestamp.now()

        val followStatus = FollowStatus.Follow

        // Success or failure goes to FollowResultHandler, which then starts the chat and notifies.
        // The handler takes the followed user first and the follower (getUserData) second.
        userFollowDataViewModel.addFollowData(
            documentId = followDocId,
            sendUserRequest = FollowUserRequest(
                documentId = followDocId,
                senderEmail = senderEmail,
                senderName = senderName,
                receiverEmail = receiverEmail,
                receiverName = receiverName,
                followDate = followTime,
                followStatus = followStatus
            ),
           FollowResultHandler(userChatsViewModel, firebaseAuth, copyGetUserData, getUserData, notificationViewModel, context)
        )

    }
}
