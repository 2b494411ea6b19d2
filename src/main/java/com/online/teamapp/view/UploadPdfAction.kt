/*
 * Uploads the pending PDF bytes to Firebase Storage under a timestamped path. On success it hands
 * off to UploadSnapshotHandler, which fetches the download URL and passes it to PdfUrlHandler to
 * send the chat message. The path chosen here travels through both handlers, so the message
 * records where the file is stored. An upload failure restores buttonEnabled and clears isLoading
 * and pdfLoading. A missing selection clears only pdfLoading.
 */
package com.online.teamapp.view

import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.storage.FirebaseStorage
import com.online.teamapp.model.alldataclass.UserData
import com.online.teamapp.viewmodel.UserChatsViewModel

internal class UploadPdfAction(
    private val pdfLoading: MutableState<Boolean>,
    private val storageRef: FirebaseStorage,
    private val pdfBytes: MutableState<ByteArray?>,
    private val userChatsViewModel: UserChatsViewModel,
    private val firebaseAuth: FirebaseAuth,
    private val getEmail: State<String?>,
    private val textFieldValue: MutableState<String>,
    private val getUserData: State<UserData?>,
    private val buttonEnabled: MutableState<Boolean>,
    private val isLoading: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // Set before the null check; the success chain through PdfUrlHandler, the failure listener
        // and the null branch set it back to false.
        pdfLoading.value = true
        if (pdfBytes.value != null) {
            // A call at time 1234 ms stores the file at chatsPdf/1234.pdf.
            val pdfPath = "chatsPdf/${System.currentTimeMillis()}.pdf"
            val pdfRef = storageRef.getReference(pdfPath)
            val uploadTask = pdfRef.putBytes(pdfBytes.value!!)

            uploadTask.addOnSuccessListener(
                UploadSnapshotHandler(
                    userChatsViewModel,
                    firebaseAuth,
                    getEmail,
                    textFieldValue,
                    pdfPath,
                    getUserData,
                    pdfLoading,
                    pdfBytes
                )
            ).addOnFailureListener { exception ->
                buttonEnabled.value = true
                // On upload failure the button comes back and isLoading and pdfLoading clear.
                isLoading.value = false
                pdfLoading.value = false
                Log.e("PdfUpload", "Failed to upload PDF", exception)
            }
        } else {
            // With nothing selected, buttonEnabled and isLoading are left as they were.
            pdfLoading.value = false
            Log.e("PdfUpload", "PDF bytes are null.")
        }
    }
}
