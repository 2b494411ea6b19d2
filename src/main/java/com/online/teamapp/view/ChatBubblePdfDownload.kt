/*
 * Downloads a PDF from a URL into the app's external Downloads folder, then opens the URL in a PDF
 * viewer. isLoadingPdf is set to true first and reset in finally, so the flag returns to false
 * whether the download succeeds, fails with an IOException or throws anything else. Because the
 * file name is fixed, each download overwrites the previous one. Network and disk work run on the
 * calling thread, so the call blocks until both finish. Errors from the viewer are handled by the
 * inner catch and never reach the download-failure branch.
 */
package com.online.teamapp.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.util.Log
import android.widget.Toast

import java.io.File
import java.io.IOException
import java.net.URL

internal class ChatBubblePdfDownload(private val context: Context, private val pdfUrl: String, private val isLoadingPdf: androidx.compose.runtime.MutableState<Boolean>) {
    operator fun invoke() {
        isLoadingPdf.value = true
        // The files go into a DownloadedPDFs subfolder of the app-specific external storage, which
        // needs no storage permission.
        val downloadDirectory = File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "DownloadedPDFs")
        // mkdirs also creates any missing parent folders.
        if (!downloadDirectory.exists()) { downloadDirectory.mkdirs() }
        val pdfFile = File(downloadDirectory, "downloadedFile.pdf")
        try {
            // Stores the PDF read from the URL in the file, then hands the URL itself to a PDF viewer
            val content = URL(pdfUrl).readBytes()
            // Any existing downloadedFile.pdf is replaced by the new bytes.
            pdfFile.writeBytes(content)
            Toast.makeText(context, "PDF successfully downloaded.", Toast.LENGTH_LONG).show()
            Log.d("PdfViewer", "PDF successfully downloaded.")
            val viewIntent = Intent(Intent.ACTION_VIEW)
            viewIntent.setDataAndType(Uri.parse(pdfUrl), "application/pdf")
            viewIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            viewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            try {
                context.startActivity(viewIntent)
            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(context, "No PDF Viewer found!", Toast.LENGTH_LONG).show()
            }
        } catch (e: IOException) {
            Toast.makeText(context, "Failed to download PDF.", Toast.LENGTH_SHORT).show()
            Log.e("PdfViewer", "Failed to download PDF.")
        } finally {
            isLoadingPdf.value = false
        }
    }
}
