/*
 * Starts the given launcher with the "application/pdf" MIME type as its input.
 */
package com.online.teamapp.view

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher

internal class PickPdfAction(
    private val launcher: ManagedActivityResultLauncher<String, Uri?>
) : () -> Unit {
    override fun invoke() {
        launcher.launch("application/pdf")
    }
}
