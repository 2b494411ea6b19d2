/*
 * Toggles a popup flag and records a view of the post by the current user. The PostView gets a
 * millisecond timestamp string as its document id, and the outcome is logged through
 * ViewLogCallback.
 */
package com.online.teamapp.view

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.google.firebase.Timestamp
import com.online.teamapp.model.alldataclass.PostUpdate
import com.online.teamapp.model.alldataclass.PostView
import com.online.teamapp.model.alldataclass.UserData
import com.online.teamapp.viewmodel.PostUpdateViewModel

class RecordPostViewAction(private val isPopup : MutableState<Boolean>,
                           private val userPostViewModel: PostUpdateViewModel,
                           private val post: PostUpdate?,
                           private val getUserData: State<UserData?>)  :()->Unit{

    override fun invoke() {
        // The flag is flipped, not set, so a call that closes the popup also adds another view
        // record.
        isPopup.value=!isPopup.value
        val docId = (System.currentTimeMillis()).toString()
        userPostViewModel.addPostView(
            docId,
            PostView(docId,post?.documentId,true,getUserData.value?.userEmail,getUserData.value?.userName,Timestamp.now()),
            ViewLogCallback)
    }
}
