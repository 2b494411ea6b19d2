// Replacement for Firebase Storage, written for this project (the service is not available here):
// each object is a file under the app's files dir, at storage/<object path>.
package com.google.firebase.storage

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import java.io.File

class FirebaseStorage private constructor() {
    val reference: StorageReference get() = StorageReference("")

    fun getReference(path: String): StorageReference = StorageReference(path)

    companion object {
        private val instance = FirebaseStorage()

        @JvmStatic
        fun getInstance(): FirebaseStorage = instance
    }
}

class StorageReference internal constructor(path: String) {
    private val objectPath = path.split('/').filter { it.isNotEmpty() }.joinToString("/")

    val path: String get() = "/$objectPath"
    val name: String get() = objectPath.substringAfterLast('/')

    fun child(path: String): StorageReference = StorageReference("$objectPath/$path")

    fun putBytes(bytes: ByteArray): UploadTask = putBytes(bytes, null)

    fun putBytes(bytes: ByteArray, metadata: StorageMetadata?): UploadTask = UploadTask(mainTask {
        file().apply { parentFile?.mkdirs() }.writeBytes(bytes)
        UploadTask.TaskSnapshot(this, StorageMetadata(objectPath, metadata?.contentType))
    })

    val downloadUrl: Task<Uri> get() = mainTask { Uri.fromFile(existingFile()) }

    fun delete(): Task<Void> = mainTask {
        existingFile().delete()
        null
    }

    // The running application is asked of the framework, so no project code has to hand a Context in.
    private fun file(): File {
        val app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context
        return File(app.filesDir, "storage/$objectPath")
    }

    private fun existingFile(): File = file().takeIf { it.isFile } ?: throw Exception("Object does not exist at location $path.")
}

class StorageMetadata internal constructor(val path: String, val contentType: String?) {
    class Builder {
        private var contentType: String? = null

        fun setContentType(contentType: String?): Builder = apply { this.contentType = contentType }

        fun build(): StorageMetadata = StorageMetadata("", contentType)
    }
}

/** Runs [work] on the main thread and completes the returned task with its result or its exception. */
internal fun <T> mainTask(work: () -> T?): Task<T> {
    val source = TaskCompletionSource<T>()
    Handler(Looper.getMainLooper()).post {
        try {
            source.setResult(work())
        } catch (e: Exception) {
            source.setException(e)
        }
    }
    return source.task
}
