/*
 * Called with an uploaded image's download URL, it sends an image message from the signed-in user
 * to the email in getEmail. The message carries the current text-field contents, the time of the
 * call, and the storage path captured when the handler was made.
 */
package com.online.teamapp.view

import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.google.firebase.Timestamp
import com.google.firebase.auth.FirebaseAuth
import com.online.teamapp.viewmodel.UserChatsViewModel

internal class SendImageUriHandler(
    private val userChatsViewModel: UserChatsViewModel,
    private val firebaseAuth: FirebaseAuth,
    private val getEmail: State<String?>,
    private val textFieldValue: MutableState<String>,
    private val imagePath: String?
) : Function1<Uri, Unit> {
    override fun invoke(uri: Uri) {
        val model = userChatsViewModel
        val currentUser = firebaseAuth.currentUser
        val fromUserEmail = currentUser?.email.toString()
        val value = getEmail.value
        // A missing recipient becomes the literal text "null", as a missing sender email does
        // through toString().
        val toUserEmail = value ?: "null"
        val message = textFieldValue.value
        val sendTime = Timestamp.now()
        val imageUrl = uri.toString()
        model.sendImages(
            fromUserEmail,
            toUserEmail,
            message,
            sendTime,
            true,
            imageUrl,
            imagePath
        )
    }
}
