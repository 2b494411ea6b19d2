/*
 * Writes the given PDF bytes to a fixed file in the app cache, wraps that file in a FileProvider
 * content URI and hands the URI to openPdfInFullScreen for viewing.
 */
package com.online.teamapp.view

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.core.content.FileProvider
import java.io.File

internal class OpenPdfAction(
    private val context: Context,
    private val bytes: ByteArray
) : () -> Unit {
    override fun invoke() {
        val pdfFile = File(context.cacheDir, "temp.pdf")
        // An existing temp.pdf is reused and overwritten, so only one cached copy exists at a
        // time.
        val fileCreated = if (!pdfFile.exists()) pdfFile.createNewFile() else true
        if (!fileCreated) {
            Log.e("PdfViewer", "Failed to create temporary file")
            return
        }
        pdfFile.deleteOnExit()
        pdfFile.writeBytes(bytes)
        // The authority must match a FileProvider declared for this package, or getUriForFile
        // throws.
        val contentUri: Uri = FileProvider.getUriForFile(
            context,
            "${context.packageName}.provider",
            pdfFile
        )
        Log.d("PdfViewer", "Generated URI: $contentUri")
        openPdfInFullScreen(context, contentUri)
    }
}
