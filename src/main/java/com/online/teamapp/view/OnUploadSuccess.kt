/*
 * Second step of the post chain that SubmitPost starts after the image bytes are stored. It asks
 * storage for the file's download URL. On success, it passes the URL to an OnImagePicked built
 * from the same shared states. On failure, it only restores the loading and button flags.
 */
package com.online.teamapp.view

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.google.firebase.storage.UploadTask
import com.online.teamapp.model.alldataclass.UserData
import com.online.teamapp.viewmodel.PostUpdateViewModel

/**
 * Fetches the download URL of the uploaded image and adds the post.
 */
internal class OnUploadSuccess(
    private val userPostViewModel: PostUpdateViewModel,
    private val getUserData: State<UserData?>,
    private val text: MutableState<String>,
    private val context: Context,
    private val isLoading: MutableState<Boolean>,
    private val buttonEnabled: MutableState<Boolean>,
    private val addPostOpen: MutableState<Boolean>,
    private val isRefreshing: MutableState<Boolean>,
    private val selectedImageUri: MutableState<Uri?>,
) : (UploadTask.TaskSnapshot) -> Unit {

    override fun invoke(snapshot: UploadTask.TaskSnapshot) {
        // The metadata may be null, so imagePath can be null and is passed to OnImagePicked as is.
        val imagePath = snapshot.metadata?.path
        // A second asynchronous request is needed because the upload snapshot carries the storage
        // path but not a download URL.
        snapshot.storage.downloadUrl
            .addOnSuccessListener(
                OnImagePicked(
                    userPostViewModel,
                    getUserData,
                    imagePath,
                    text,
                    context,
                    isLoading,
                    buttonEnabled,
                    addPostOpen,
                    isRefreshing,
                    selectedImageUri,
                ),
            )
            .addOnFailureListener {
                // The text and selected image are kept, so the user can press submit again without
                // refilling the form.
                isLoading.value = false
                buttonEnabled.value = true
                Toast.makeText(context, "Failed", Toast.LENGTH_SHORT).show()
            }
    }
}
