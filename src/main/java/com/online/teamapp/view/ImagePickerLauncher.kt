/*
 * Returns a callback that opens the given launcher with an image MIME type filter.
 */
package com.online.teamapp.view

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher

fun imagePickerLauncher(
    launcher: ManagedActivityResultLauncher<String, Uri?>
): () -> Unit = {
    launcher.launch("image/*")
}
