/*
 * Downloads an image from a URL into an app-specific Pictures folder on an IO coroutine. Then, on
 * the main thread and only on Android Q and later, it copies that file into the shared gallery
 * through MediaStore and shows a toast. An IOException ends in an error toast and log entry
 * instead. Each call creates its own coroutine scope, so the work is not tied to any screen's
 * lifecycle.
 */
package com.online.teamapp.view

import android.content.ContentValues
import android.content.Context
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.widget.Toast

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.net.URL

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChatBubbleDownloadImageAction(
    private val context: Context,
    private val imageUrl: String
) : () -> Unit {
    override fun invoke() {
        val storageDir = File(
            context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "DownloadedImages"
        )
        if (!storageDir.exists()) {
            storageDir.mkdirs()
        }

        // The timestamp keeps names apart between calls, e.g. a clock value of 123 gives
        // downloadedImage_123.jpg.
        val fileName = "downloadedImage_${System.currentTimeMillis()}.jpg"
        val imageFile = File(
            storageDir, fileName
        )

        CoroutineScope(Dispatchers.IO).launch {
            try {
                // use closes both streams even on failure, and an IOException skips straight to
                // the catch block, so no gallery entry is made.
                URL(imageUrl).openStream().use { inputStream ->
                    FileOutputStream(imageFile).use { outputStream ->
                        inputStream.copyTo(outputStream)
                    }
                }

                withContext(Dispatchers.Main) {
                    // RELATIVE_PATH exists only from Q, so older versions keep just the app-folder
                    // copy and the log line.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        val contentValues = ContentValues().apply {
                            put(
                                MediaStore.Images.Media.DISPLAY_NAME, fileName
                            )
                            put(
                                MediaStore.Images.Media.MIME_TYPE, "image/jpeg"
                            )
                            put(
                                MediaStore.Images.Media.RELATIVE_PATH,
                                "Pictures/DownloadedImages"
                            )
                        }

                        // A null result means no gallery row was created, so nothing is copied and
                        // no toast shows.
                        val uri = context.contentResolver.insert(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues
                        )

                        uri?.let { imageUri ->
                            val outputStreamToGallery: OutputStream? =
                                context.contentResolver.openOutputStream(imageUri)
                            // A null output stream skips the copy, yet the success toast below
                            // still appears.
                            outputStreamToGallery?.use {
                                FileInputStream(imageFile).use { input -> input.copyTo(it) }
                            }

                            Toast.makeText(
                                context,
                                "Image successfully downloaded and added to gallery.",
                                Toast.LENGTH_LONG
                            ).show()
                        }

                    }

                    Log.d(
                        "ImageDownloader", "Image downloaded: ${imageFile.absolutePath}"
                    )
                }
            } catch (e: IOException) {
                // Toasts need the main thread, so the error is reported there.
                withContext(Dispatchers.Main) {
                    Toast.makeText(
                        context, "Failed to download image: ${e.message}", Toast.LENGTH_SHORT
                    ).show()
                    Log.e(
                        "ImageDownloader", "Failed to download image: ${e.message}"
                    )
                }
            }
        }
    }
}
