/*
 * Completes a PDF upload once its download URL is known. It sends a chat message that carries the
 * URL, the typed text and the storage path. It then refreshes the chat start time and sets the
 * chat flag back to UserChat.On. Finally it clears the loading flag and the pending bytes. A null
 * URL is only logged, and pdfLoading and pdfBytes keep their values.
 */
package com.online.teamapp.view

import android.net.Uri
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.google.firebase.Timestamp
import com.google.firebase.auth.FirebaseAuth
import com.online.teamapp.model.alldataclass.UserChat
import com.online.teamapp.model.alldataclass.UserData
import com.online.teamapp.viewmodel.UserChatsViewModel

internal class PdfUrlHandler(
    private val userChatsViewModel: UserChatsViewModel,
    private val firebaseAuth: FirebaseAuth,
    private val getEmail: State<String?>,
    private val textFieldValue: MutableState<String>,
    private val storagePath: String,
    private val getUserData: State<UserData?>,
    private val pdfLoading: MutableState<Boolean>,
    private val pdfBytes: MutableState<ByteArray?>,
) : (Uri?) -> Unit {
    override fun invoke(downloadUrl: Uri?) {
        Log.d("PdfUpload", "Download URL: $downloadUrl")
        if (downloadUrl != null) {
            // The current input text goes along as the PDF's message; chatRead is sent as true and
            // the image fields stay null, so this is a PDF-only entry.
            userChatsViewModel.sendPdf(
                senderId = firebaseAuth.currentUser?.email.toString(),
                receiverId = getEmail.value ?: "null",
                message = textFieldValue.value,
                chatTime = Timestamp.now(),
                chatRead = true,
                imageUrls = null,
                imagePath = null,
                pdfUrls = downloadUrl.toString(),
                pdfPath = storagePath
            )
            Log.d("PdfUpload", "PDF uploaded successfully to FireStore.")
            // This call takes the current user first and the other user second, the reverse of
            // updateDeleteChatsData below.
            userChatsViewModel.updateStartChatsTime(
                firebaseAuth.currentUser?.email.toString(), getUserData.value?.userEmail.toString(),
                Timestamp.now()
            )

            userChatsViewModel.updateDeleteChatsData(
                getUserData.value?.userEmail.toString(),
                firebaseAuth.currentUser?.email.toString(),
                UserChat.On,
                DeleteResultLoggerAfterUpload
            )
            // textFieldValue is not cleared here, unlike in SendMessageAction.
            pdfLoading.value = false
            pdfBytes.value = null
        } else {
            Log.e("PdfUpload", "Download URL is null.")
        }
    }
}
