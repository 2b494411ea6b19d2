/*
 * Returns a handler for a finished storage upload that asks the uploaded file's reference for its
 * download URL. It then saves that URL and the entered profile fields through
 * UserDataViewModel.updateData, keyed by the current user's email. A success or failure from
 * updateData, and a failed URL lookup, all re-enable the button, clear the loading flag and show a
 * toast, so the form is usable again whatever happens.
 */
package com.online.teamapp.view

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.google.firebase.storage.UploadTask
import com.online.teamapp.model.alldataclass.UserData
import com.online.teamapp.viewmodel.UserDataViewModel
import kotlin.jvm.internal.Ref

fun profileUploadSuccessHandler(
    userDataViewModel: UserDataViewModel,
    getUserData: State<UserData?>,
    userName: MutableState<String>,
    userMobileNumber: MutableState<String>,
    selectedDate: Ref.ObjectRef<String>,
    context: Context,
    buttonEnabled: MutableState<Boolean>,
    isLoading: MutableState<Boolean>
): (UploadTask.TaskSnapshot) -> Unit = { task ->

    task.storage.downloadUrl.addOnSuccessListener { uri ->

        val imagePath = task.metadata?.path.toString()

        // A null user, email or metadata path turns into the text "null" through toString and is
        // sent as that string.
        userDataViewModel.updateData(
            getUserData.value?.userEmail.toString(),
            hashMapOf(
                "userImage" to uri.toString(),
                "userName" to userName.value,
                "userPhoneNumber" to userMobileNumber.value,
                "userDateOfBirth" to selectedDate.element,
                "userImagePath" to imagePath
            )
        ) {
            if (it) {
                Toast.makeText(context, "Data Updated Successfully", Toast.LENGTH_SHORT).show()
                buttonEnabled.value = true
                isLoading.value = false
            } else {
                Toast.makeText(context, "Something Went Wrong", Toast.LENGTH_SHORT).show()
                buttonEnabled.value = true
                isLoading.value = false
            }
        }

    }.addOnFailureListener {
        isLoading.value = false
        buttonEnabled.value = true
        Toast.makeText(context, "Failed", Toast.LENGTH_SHORT).show()
    }
}
