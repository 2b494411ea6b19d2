/*
 * Runs when a Firebase Storage upload succeeds. It asks for the stored file's download URL and
 * registers SendImageUriHandler to send the chat message once that URL arrives. Without waiting
 * for the URL, it clears the loading flag, closes the menu, empties the selection and updates the
 * chat records through UserChatsViewModel.
 */
package com.online.teamapp.view

import android.net.Uri
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.google.firebase.Timestamp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.storage.UploadTask
import com.online.teamapp.model.alldataclass.UserChat
import com.online.teamapp.model.alldataclass.UserData
import com.online.teamapp.viewmodel.UserChatsViewModel

internal class ImageUploadSuccessHandler(
    private val isLoading: MutableState<Boolean>,
    private val userChatsViewModel: UserChatsViewModel,
    private val firebaseAuth: FirebaseAuth,
    private val getUserData: State<UserData?>,
    private val getEmail: State<String?>,
    private val textFieldValue: MutableState<String>,
    private val bottomMenuExpanded: MutableState<Boolean>,
    private val selectedImages: MutableState<List<Uri>>
) : Function1<UploadTask.TaskSnapshot, Unit> {
    override fun invoke(snapshot: UploadTask.TaskSnapshot) {
        // metadata can be null, so imagePath may be null; it is passed unchanged to sendImages.
        val imagePath = snapshot.metadata?.path
        val downloadUrl = snapshot.storage.downloadUrl
        val function: (Uri) -> Unit = SendImageUriHandler(
            userChatsViewModel,
            firebaseAuth,
            getEmail,
            textFieldValue,
            imagePath
        )
        // The listener runs only when the URL task succeeds, which this method does not wait for.
        // SendImageUriHandler reads the text field when it runs, not now.
        downloadUrl.addOnSuccessListener(function)
        Log.e("ImageUpload", "image uploaded")
        isLoading.value = false
        // Clear UI
        bottomMenuExpanded.value = false
        selectedImages.value = emptyList<Uri>()
        // Update Chat
        val model = userChatsViewModel
        val currentUser = firebaseAuth.currentUser
        // toString() on a null email gives the text "null" rather than failing; the same holds for
        // the receiver.
        val senderEmail = currentUser?.email.toString()
        val userData = getUserData.value
        val receiverEmail = userData?.userEmail.toString()
        val currentTime = Timestamp.now()
        // The signed-in user is the first argument here; in the delete update below, the other
        // user comes first.
        model.updateStartChatsTime(
            senderEmail,
            receiverEmail,
            currentTime
        )
        val model1 = userChatsViewModel
        val userData1 = getUserData.value
        val from = userData1?.userEmail.toString()
        val currentUser1 = firebaseAuth.currentUser
        val to = currentUser1?.email.toString()
        val data = UserChat.On
        val onResult = ImageUploadDeleteResultLogger
        model1.updateDeleteChatsData(
            from,
            to,
            data,
            onResult
        )
    }
}
