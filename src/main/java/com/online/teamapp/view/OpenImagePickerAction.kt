/*
 * Launches the picker for any image MIME type; the launcher's callback receives the Uri or null.
 */
package com.online.teamapp.view

import android.net.Uri

import androidx.activity.compose.ManagedActivityResultLauncher

internal class OpenImagePickerAction(
    private val launcher: ManagedActivityResultLauncher<String, Uri?>,
) : () -> Unit {
    override fun invoke() {
        launcher.launch("image/*")
    }
}
