/*
 * Decides between unlike and like by searching the already loaded like list, not by querying. A
 * deletion reports through LikeResultToast. An addition passes LikeNotificationAction, which
 * notifies the post owner only if the add reports success.
 */
package com.online.teamapp.view

import android.content.Context
import androidx.compose.runtime.State
import com.google.firebase.auth.FirebaseAuth
import com.online.teamapp.model.alldataclass.LikeUpdate
import com.online.teamapp.model.alldataclass.PostUpdate
import com.online.teamapp.model.alldataclass.UserData
import com.online.teamapp.viewmodel.NotificationViewModel
import com.online.teamapp.viewmodel.PostUpdateViewModel

class ToggleLikeAction(
    private val getAllLikeByLike : State<List<LikeUpdate?>>,
    private val userPostViewModel: PostUpdateViewModel,
    private val post:PostUpdate?,
    private val firebaseAuth : FirebaseAuth,
    private val formattedDate :() -> String,
    private val context : Context,
    private val notificationViewModel: NotificationViewModel,
    private val getUserData : State<UserData?>

) :() ->Unit{

    // Removes the current user's like if one exists, otherwise adds a like and notifies the post owner.
    override fun invoke() {
        // A like matches only if both the post id and the email match. A signed-out user's email
        // becomes the text "null" through toString.
        if (getAllLikeByLike.value.any { it?.postId == post?.documentId && it?.userEmail == firebaseAuth.currentUser?.email.toString() }) {
            // The delete is keyed by post id and email, not by the like's document id.
            userPostViewModel.deleteLike(post?.documentId.toString(), firebaseAuth.currentUser?.email.toString(), LikeResultToast(context))
        } else {
            // The millisecond string is both the like's document id and a field of LikeUpdate, and
            // formattedDate is evaluated at the moment of the tap.
            val docId = System.currentTimeMillis().toString()
            userPostViewModel.addLike(docId,
                LikeUpdate(post?.documentId, docId, true, firebaseAuth.currentUser?.email.toString(), formattedDate()), LikeNotificationAction(notificationViewModel,getUserData,post,context))
        }
    }
}
