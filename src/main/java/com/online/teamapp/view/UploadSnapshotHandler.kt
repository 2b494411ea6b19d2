/*
 * Runs when the byte upload succeeds. It asks the uploaded object's reference for its download URL
 * and, once that arrives, passes it to a new PdfUrlHandler built from the same shared state and
 * storage path. The state objects are only forwarded here. The one exception is that pdfLoading is
 * cleared when the URL lookup fails.
 */
package com.online.teamapp.view

import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.storage.UploadTask
import com.online.teamapp.model.alldataclass.UserData
import com.online.teamapp.viewmodel.UserChatsViewModel

internal class UploadSnapshotHandler(
    private val userChatsViewModel: UserChatsViewModel,
    private val firebaseAuth: FirebaseAuth,
    private val getEmail: State<String?>,
    private val textFieldValue: MutableState<String>,
    private val storagePath: String,
    private val getUserData: State<UserData?>,
    private val pdfLoading: MutableState<Boolean>,
    private val pdfBytes: MutableState<ByteArray?>,
) : (UploadTask.TaskSnapshot) -> Unit {
    override fun invoke(taskSnapshot: UploadTask.TaskSnapshot) {
        Log.d("PdfUpload", "PDF upload successful.")
        // A failure to fetch the URL is logged here and pdfLoading is cleared.
        taskSnapshot.storage.downloadUrl
            .addOnSuccessListener {
                // A new handler is built for each URL and invoked at once, so it carries the
                // storagePath and state that this upload started with.
                PdfUrlHandler(
                    userChatsViewModel,
                    firebaseAuth,
                    getEmail,
                    textFieldValue,
                    storagePath,
                    getUserData,
                    pdfLoading,
                    pdfBytes
                )(it)
            }
            .addOnFailureListener { exception ->
                Log.e("PdfUpload", "Failed to get download URL", exception)
                pdfLoading.value = false
            }
    }
}
