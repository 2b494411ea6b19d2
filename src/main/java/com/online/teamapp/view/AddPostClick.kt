/*
 * A click handler object that flips the popup flag and then records that the current user viewed
 * the post, passing the view record and LogViewedAction to the view model's addPostView.
 */
package com.online.teamapp.view

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.google.firebase.Timestamp
import com.online.teamapp.model.alldataclass.PostUpdate
import com.online.teamapp.model.alldataclass.PostView
import com.online.teamapp.model.alldataclass.UserData
import com.online.teamapp.viewmodel.PostUpdateViewModel

class AddPostClick (
    private val isPopup: MutableState<Boolean> ,
    private val userPostViewModel: PostUpdateViewModel,
    private val update: PostUpdate?,
    private val getUserData: State<UserData?>
):()->Unit{
    override fun invoke() {
        // The flip comes first and is unconditional, so a view is recorded on every invocation,
        // whether the popup is being opened or closed.
        isPopup.value = !isPopup.value
        // This one millisecond string serves as both the document id and the view's documentId, so the two always
        // match.
        val unique = System.currentTimeMillis().toString()

        userPostViewModel.addPostView(
            documentId = unique,
            postView = PostView(
                documentId = unique,
                postId = update?.documentId,
                postView = true,
                postViewUserEmail = getUserData.value?.userEmail,
                postViewUserName = getUserData.value?.userName,
                viewDate = Timestamp.now()
            ), LogViewedAction)
    }
}
