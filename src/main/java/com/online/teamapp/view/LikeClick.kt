/*
 * Click handler that toggles the signed-in user's like on a post. It scans the shared like list,
 * then asks the view model either to delete the like, with UnlikeResultToast reporting the
 * outcome, or to add a new LikeUpdate, with SendLikeNotification handling the result. The match
 * rule is the same one LikeCountRow uses to pick its icon, so a filled icon means a click will
 * delete.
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

class LikeClick(
    private val getAllLikeByLike:State<List<LikeUpdate?>>,
    private val userPostViewModel: PostUpdateViewModel,
    private val update: PostUpdate?,
    private val firebaseAuth: FirebaseAuth,
    private val formattedDate: () -> String,
    private val context: Context,
    private val notificationViewModel: NotificationViewModel,
    private val copyGetUserData: State<UserData?>,
    private val getUserData: State<UserData?>
):()->Unit {
    override fun invoke() {
        // Toggle: remove the current user's like on this post if present, otherwise add one
        var isLikeFound = false
        // A match needs both the post id and the user's email. The loop stops at the first hit, so
        // duplicate likes count once.
        for (likeUpdate in getAllLikeByLike.value) {
            if (likeUpdate?.postId == update?.documentId &&
                likeUpdate?.userEmail == firebaseAuth.currentUser?.email.toString()
            ) {
                isLikeFound = true
                break
            }
        }
        if (isLikeFound) {
            // With no signed-in user, email.toString() yields the text "null", and that text is
            // what gets compared and sent.
            userPostViewModel.deleteLike(update?.documentId.toString(),firebaseAuth.currentUser?.email.toString(), UnlikeResultToast(context))
        }
        else {

            // The same millisecond string serves as both the document id and the like's documentId.
            val uniqueNumber = System.currentTimeMillis().toString()
            userPostViewModel.addLike(
                documentId = uniqueNumber,
                likeUpdate = LikeUpdate(
                    postId = update?.documentId,
                    documentId = uniqueNumber,
                    postLike = true,
                    userEmail = firebaseAuth.currentUser?.email.toString(),
                    likeDate = formattedDate()
                ),
                result =  SendLikeNotification(notificationViewModel, copyGetUserData, getUserData,context)
            )

        }
    }
}
