/*
 * Handles the profile-update submit: it checks that an image, a mobile number and a birth date are
 * present, then disables the button, shows loading, requests deletion of the stored profile,
 * compresses the chosen image and uploads it to Firebase Storage. The button and loading flags are
 * restored only by the upload listeners, so they stay set until the upload completes.
 */
package com.online.teamapp.view

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import com.google.firebase.storage.UploadTask
import com.online.teamapp.model.compressImage
import com.online.teamapp.model.alldataclass.UserData
import com.online.teamapp.viewmodel.UserDataViewModel
import kotlin.jvm.internal.Ref

internal class UpdateProfileSubmitAction(private val context: Context, private val userMobileNumber: MutableState<String>, private val selectedDate: Ref.ObjectRef<String>, private val buttonEnabled: MutableState<Boolean>, private val isLoading: MutableState<Boolean>, private val userDataViewModel: UserDataViewModel, private val getUserData: State<UserData?>, private val firebaseStorage: FirebaseStorage, private val selectedImageUri: MutableState<Uri?>, private val userName: MutableState<String>) :Function0<Unit> {
    public override operator fun invoke() {
        val uri: Uri? = selectedImageUri.value
        // Checks run in order and stop at the first gap: with no image and no number, only the
        // image toast appears.
        if (uri == null) {
            Toast.makeText(context, "Please Select Your Profile Image", Toast.LENGTH_SHORT).show()
        } else {
            // Only emptiness is checked here, so any non-empty number, such as five digits,
            // passes.
            if (userMobileNumber.value.length == 0) {
                Toast.makeText(context, "Please Enter Your Mobile Number", Toast.LENGTH_SHORT).show()
            } else {
                if (selectedDate.element.length == 0) {
                    Toast.makeText(context, "Please Select Your Date Of Birth", Toast.LENGTH_SHORT).show()
                } else {
                    buttonEnabled.value = false // Disable the button during submission
                    isLoading.value = true
                    // If getUserData.value is null, the safe call yields null and toString()
                    // passes the text "null" for both arguments.
                    userDataViewModel.deleteUserProfile(
                        getUserData.value?.userEmail.toString(),
                        getUserData.value?.userImagePath.toString(),
                        DeleteProfileLogger
                    )
                    val compressedImage: ByteArray = compressImage(context, uri)
                    // The object name under userprofile is the current time in milliseconds since
                    // the epoch.
                    val ref1: StorageReference = firebaseStorage.getReference("userprofile").child(System.currentTimeMillis().toString())
                    // putBytes starts the upload at once; listeners added afterwards still run,
                    // since Firebase tasks also notify listeners attached after completion.
                    val uploadTask: UploadTask = ref1.putBytes(compressedImage)
                    val successHandler = profileUploadSuccessHandler(userDataViewModel, getUserData, userName, userMobileNumber, selectedDate, context, buttonEnabled, isLoading)
                    // A failed upload re-enables the button and stops loading. The success handler
                    // receives the button and loading states along with the form values.
                    uploadTask.addOnSuccessListener { successHandler(it) }
                    uploadTask.addOnFailureListener {
                        buttonEnabled.value = true
                        isLoading.value = false
                        Toast.makeText(context, "Profile image upload failed", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }
}
