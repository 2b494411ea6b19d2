package com.online.teamapp.view

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher

internal class OpenImagePicker(
    private val launcher: ManagedActivityResultLauncher<String, Uri?>,
) : () -> Unit {

    override fun invoke() {
        // Restricts the picker to content whose MIME type is any image.
        launcher.launch("image/*")
    }
}
