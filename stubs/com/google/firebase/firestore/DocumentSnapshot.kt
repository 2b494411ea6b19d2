// A small in-memory stand-in for the Firestore database server, written for this project:
// read results, and the mapping between data-class objects and stored fields.
package com.google.firebase.firestore

import com.google.firebase.Timestamp
import java.lang.reflect.Field
import java.lang.reflect.Modifier

open class DocumentSnapshot internal constructor(private val path: String, private val data: Map<String, Any?>?) {
    val id: String get() = path.substringAfterLast('/')
    val reference: DocumentReference get() = DocumentReference(path)

    fun exists() = data != null
    fun getBoolean(field: String) = data?.get(field) as Boolean?
    fun <T> toObject(valueType: Class<T>): T? = data?.let { Mapper.toObject(it, valueType) }
}

class QueryDocumentSnapshot internal constructor(path: String, data: Map<String, Any?>) : DocumentSnapshot(path, data)

class QuerySnapshot internal constructor(results: List<Pair<String, Map<String, Any?>>>) : Iterable<QueryDocumentSnapshot> {
    private val docs = results.map { QueryDocumentSnapshot(it.first, it.second) }
    val documents: List<DocumentSnapshot> get() = docs
    val isEmpty: Boolean get() = docs.isEmpty()

    fun size() = docs.size
    fun <T> toObjects(clazz: Class<T>): List<T> = docs.map { it.toObject(clazz)!! }
    override fun iterator() = docs.iterator()
}

/** Objects are read and written through their declared fields; enums are kept by name, whole numbers as Long. */
internal object Mapper {
    /**
     * Lists, maps and other objects fall through to toString() and are stored as strings here,
     * whereas Firestore stores them as arrays and maps.
     */
    fun encode(v: Any?): Any? = when (v) {
        null, is String, is Boolean, is Long, is Double, is Timestamp, is FieldValue -> v
        is Enum<*> -> v.name
        is Float -> v.toDouble()
        is Number -> v.toLong()
        else -> v.toString()
    }

    fun toMap(obj: Any) = fields(obj.javaClass).associate { it.name to encode(it.get(obj)) }

    fun <T> toObject(data: Map<String, Any?>, type: Class<T>): T {
        val obj = type.getDeclaredConstructor().newInstance()
        for (f in fields(type)) {
            if (!data.containsKey(f.name)) continue
            val v = data[f.name]
            if (v == null && f.type.isPrimitive) continue
            f.set(obj, decode(v, f.type))
        }
        return obj
    }

    /**
     * Only the class's own declared fields are read, directly, while Firestore also maps through
     * getters, setters and superclass properties.
     */
    private fun fields(type: Class<*>): List<Field> =
        type.declaredFields.filter { !Modifier.isStatic(it.modifiers) && !it.isSynthetic }.onEach { it.isAccessible = true }

    private fun decode(v: Any?, type: Class<*>): Any? = when {
        v == null -> null
        type.isEnum -> type.enumConstants!!.first { (it as Enum<*>).name == v }
        v is Number -> when (type.kotlin.javaObjectType) {
            Int::class.javaObjectType -> v.toInt()
            Long::class.javaObjectType -> v.toLong()
            Double::class.javaObjectType -> v.toDouble()
            Float::class.javaObjectType -> v.toFloat()
            else -> v
        }
        else -> v
    }
}
