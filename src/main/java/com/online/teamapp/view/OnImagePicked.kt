/*
 * Takes the download URL of an uploaded image, builds a PostUpdate from it, and hands it to the
 * view model. It then resets the shared form state that SubmitPost set up. OnUploadSuccess creates
 * it with the storage path and the same MutableState objects SubmitPost holds. Changes made here
 * are therefore seen by every composable reading those states.
 */
package com.online.teamapp.view

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.google.firebase.Timestamp
import com.online.teamapp.model.alldataclass.PostUpdate
import com.online.teamapp.model.alldataclass.UserData
import com.online.teamapp.viewmodel.PostUpdateViewModel

// Saves the post once the download URL of the uploaded image is known, then resets the form
internal class OnImagePicked(
    private val userPostViewModel: PostUpdateViewModel,
    private val getUserData: State<UserData?>,
    private val imagePath: String?,
    private val text: MutableState<String>,
    private val context: Context,
    private val isLoading: MutableState<Boolean>,
    private val buttonEnabled: MutableState<Boolean>,
    private val addPostOpen: MutableState<Boolean>,
    private val isRefreshing: MutableState<Boolean>,
    private val selectedImageUri: MutableState<Uri?>,
) : (Uri) -> Unit {

    override fun invoke(uri: Uri) {
        // The post id is the current time in milliseconds as a decimal string, for example 1234567
        // becomes "1234567". The same id is passed as the key and inside the PostUpdate.
        val postId = System.currentTimeMillis().toString()
        val postUpdate = PostUpdate(
            getUserData.value?.userEmail,
            getUserData.value?.userName,
            postId,
            uri.toString(),
            imagePath,
            text.value,
            Timestamp.now(),
        )
        // The toast and reset below run right after this call returns, without waiting for any
        // result the view model may report.
        userPostViewModel.addPostData(postId, postUpdate)
        Toast.makeText(context, "Post Update Successfully", Toast.LENGTH_SHORT).show()
        // Clearing the text and image empties the form, and restoring isLoading and buttonEnabled
        // undoes what SubmitPost set before the upload.
        text.value = ""
        selectedImageUri.value = null
        isLoading.value = false
        buttonEnabled.value = true
        addPostOpen.value = false
        // Set last, after the add-post form is closed, to signal that the post list should reload.
        isRefreshing.value = true
    }
}
