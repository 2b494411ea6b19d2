package com.online.teamapp.model

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import java.io.ByteArrayOutputStream
import java.io.IOException

// Reads the picked image and re-encodes it as JPEG at the given quality, for upload.
fun compressImage(context: Context, uri: Uri, quality: Int = 50): ByteArray {
    val bitmap = context.contentResolver.openInputStream(uri).use { BitmapFactory.decodeStream(it) }
        ?: throw IOException("Unable to decode image")
    return ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, quality, it) }.toByteArray()
}
