// A small in-memory stand-in for the Firestore database server, written for this project:
// one process-wide store of documents, live listeners on it, and the entry point.
package com.google.firebase.firestore

import android.os.Handler
import android.os.Looper
import androidx.annotation.VisibleForTesting
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

class FirebaseFirestore private constructor() {
    fun collection(collectionPath: String) = CollectionReference(collectionPath)
    fun batch() = WriteBatch()

    companion object {
        private val instance = FirebaseFirestore()

        @JvmStatic
        fun getInstance() = instance

        /** Empties the store and drops every listener, so each test starts clean. */
        @VisibleForTesting
        @JvmStatic
        fun clearForTests() = Store.clear()
    }
}

class FirebaseFirestoreException(message: String, val code: Code) : Exception(message) {
    enum class Code { NOT_FOUND }
}

fun interface EventListener<T> {
    fun onEvent(value: T?, error: FirebaseFirestoreException?)
}

fun interface ListenerRegistration {
    fun remove()
}

class FieldValue private constructor() {
    companion object {
        private val DELETE = FieldValue()

        @JvmStatic
        fun delete() = DELETE
    }
}

/** Document path -> fields. Writes swap in a changed copy, so a failing batch changes nothing. */
internal object Store {
    private var docs = HashMap<String, Map<String, Any?>>()
    private val watchers = HashSet<() -> Unit>()

    fun read(path: String) = synchronized(this) { docs[path] }

    fun children(collectionPath: String) = synchronized(this) {
        docs.filterKeys { it.substringBeforeLast('/') == collectionPath }.toList()
    }

    fun write(ops: List<(MutableMap<String, Map<String, Any?>>) -> Unit>) {
        val now = synchronized(this) {
            val copy = HashMap(docs)
            ops.forEach { it(copy) }
            docs = copy
            watchers.toList()
        }
        now.forEach(::post)
    }

    /** [refresh] runs on the main thread now and after every write, until removed. */
    fun watch(refresh: () -> Unit): ListenerRegistration {
        synchronized(this) { watchers += refresh }
        post(refresh)
        return ListenerRegistration { synchronized(this) { watchers -= refresh } }
    }

    private fun post(refresh: () -> Unit) {
        Handler(Looper.getMainLooper()).post { if (synchronized(this) { refresh in watchers }) refresh() }
    }

    fun clear() = synchronized(this) {
        docs = HashMap()
        watchers.clear()
    }
}

/** Runs [block] now; its result or failure completes the returned task (listeners run on the main thread). */
internal fun <T> task(block: () -> T?): Task<T> {
    val source = TaskCompletionSource<T>()
    try {
        source.setResult(block())
    } catch (e: Exception) {
        source.setException(e)
    }
    return source.task
}
