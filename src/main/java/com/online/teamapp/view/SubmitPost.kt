/*
 * Entry point of post submission and the first step of a chain. It validates the form, compresses
 * the chosen image and uploads it to storage. Success is handed to OnUploadSuccess, which fetches
 * the download URL and passes it to OnImagePicked to save the post. All steps share the same
 * MutableState objects. isLoading and buttonEnabled are set here and restored on every failure
 * path and in OnImagePicked.
 */
package com.online.teamapp.view

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.google.firebase.storage.FirebaseStorage
import com.online.teamapp.model.alldataclass.UserAddressData
import com.online.teamapp.model.alldataclass.UserData
import com.online.teamapp.model.alldataclass.UserMlmData
import com.online.teamapp.model.compressImage
import com.online.teamapp.viewmodel.PostUpdateViewModel

internal class SubmitPost(
    private val getUserData: State<UserData?>,
    private val getMlmData: State<UserMlmData?>,
    private val getAddressData: State<UserAddressData?>,
    private val context: Context,
    private val text: MutableState<String>,
    private val isLoading: MutableState<Boolean>,
    private val buttonEnabled: MutableState<Boolean>,
    private val firebaseStorage: FirebaseStorage,
    private val selectedImageUri: MutableState<Uri?>,
    private val userPostViewModel: PostUpdateViewModel,
    private val addPostOpen: MutableState<Boolean>,
    private val isRefreshing: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        // A null UserData, UserMlmData or UserAddressData also fails this check, the same as a
        // missing field. Only the first failing check shows its message.
        if (getUserData.value?.userImage == null
            || getMlmData.value?.userAboutUs == null
            || getAddressData.value?.userCountry == null
        ) {
            Toast.makeText(context, "Please Update Your Profile First", Toast.LENGTH_SHORT).show()
            return
        }
        // Text length is not checked here because ValidatePostText already keeps it at or below
        // 200 characters.
        if (text.value.isEmpty()) {
            Toast.makeText(context, "Please Update Text Field", Toast.LENGTH_SHORT).show()
            return
        }
        if (selectedImageUri.value == null) {
            Toast.makeText(context, "Please Select Image", Toast.LENGTH_SHORT).show()
            return
        }

        // These flags are flipped before any work starts, so the UI shows progress until a
        // listener restores them.
        isLoading.value = true
        buttonEnabled.value = false
        // Cannot be null here, because the check above returned early when it was.
        val imageUri = selectedImageUri.value!!
        val compressedImageData = compressImage(context, imageUri)
        // Each upload gets its own child under "userPostImages", named by the current time in
        // milliseconds.
        val imageRef = firebaseStorage.getReference("userPostImages")
            .child(System.currentTimeMillis().toString())

        // Only the success listener continues the chain. The failure listener ends it right here.
        imageRef.putBytes(compressedImageData)
            .addOnSuccessListener(
                OnUploadSuccess(
                    userPostViewModel,
                    getUserData,
                    text,
                    context,
                    isLoading,
                    buttonEnabled,
                    addPostOpen,
                    isRefreshing,
                    selectedImageUri,
                ),
            )
            .addOnFailureListener { e ->
                isLoading.value = false
                // The text and image stay selected, so submitting again retries the whole flow.
                // The toast includes the exception message.
                buttonEnabled.value = true
                Toast.makeText(context, "Image Upload Failed: ${e.message}", Toast.LENGTH_SHORT).show()
            }
    }
}
