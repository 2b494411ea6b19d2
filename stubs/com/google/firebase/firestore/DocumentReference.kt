// A small in-memory stand-in for the Firestore database server, written for this project:
// single documents (set, update, delete, get, listen) and atomic write batches.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task

private typealias Op = (MutableMap<String, Map<String, Any?>>) -> Unit

class DocumentReference internal constructor(internal val path: String) {
    val id: String get() = path.substringAfterLast('/')

    fun collection(collectionPath: String) = CollectionReference("$path/$collectionPath")

    /** Replaces the whole document with the object's fields. */
    fun set(data: Any): Task<Void> = write { it[path] = Mapper.toMap(data) }

    fun update(data: Map<String, Any?>): Task<Void> = write(updateOp(this, data))

    fun update(field: String, value: Any?, vararg moreFieldsAndValues: Any?): Task<Void> =
        write(updateOp(this, pairs(field, value, moreFieldsAndValues)))

    fun delete(): Task<Void> = write { it.remove(path) }

    fun get(): Task<DocumentSnapshot> = task { DocumentSnapshot(path, Store.read(path)) }

    fun addSnapshotListener(listener: EventListener<DocumentSnapshot>): ListenerRegistration {
        var last: Any? = Unit
        return Store.watch {
            val now = Store.read(path)
            if (now != last) {
                last = now
                listener.onEvent(DocumentSnapshot(path, now), null)
            }
        }
    }

    private fun write(op: Op): Task<Void> = task { Store.write(listOf(op)); null }
}

class WriteBatch internal constructor() {
    private val ops = mutableListOf<Op>()

    fun delete(documentRef: DocumentReference) = apply { ops += { it.remove(documentRef.path) } }

    fun update(documentRef: DocumentReference, field: String, value: Any?, vararg moreFieldsAndValues: Any?) =
        apply { ops += updateOp(documentRef, pairs(field, value, moreFieldsAndValues)) }

    /** Applies every write or, if one fails, none. */
    fun commit(): Task<Void> = task { Store.write(ops.toList()); null }
}

private fun pairs(field: String, value: Any?, more: Array<out Any?>) =
    mapOf(field to value) + more.toList().chunked(2).associate { it[0] as String to it[1] }

/** Fails with NOT_FOUND on a missing document; FieldValue.delete() removes the field. */
private fun updateOp(ref: DocumentReference, changes: Map<String, Any?>): Op = { docs ->
    val old = docs[ref.path] ?: throw FirebaseFirestoreException(
        "NOT_FOUND: No document to update: ${ref.path}", FirebaseFirestoreException.Code.NOT_FOUND)
    docs[ref.path] = old.toMutableMap().apply {
        changes.forEach { (f, v) -> if (v === FieldValue.delete()) remove(f) else put(f, Mapper.encode(v)) }
    }
}
