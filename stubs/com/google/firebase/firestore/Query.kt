// A small in-memory stand-in for the Firestore database server, written for this project:
// collections and queries (equality filters, ordering, limit) over the in-memory store.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.firebase.Timestamp

open class Query internal constructor(
    internal val path: String,
    private val filters: List<Pair<String, Any?>> = emptyList(),
    private val orders: List<Pair<String, Direction>> = emptyList(),
    private val limit: Long? = null,
) {
    enum class Direction { ASCENDING, DESCENDING }

    val firestore: FirebaseFirestore get() = FirebaseFirestore.getInstance()

    fun whereEqualTo(field: String, value: Any?) = Query(path, filters + (field to Mapper.encode(value)), orders, limit)

    fun orderBy(field: String, direction: Direction = Direction.ASCENDING) = Query(path, filters, orders + (field to direction), limit)

    /**
     * A limit of 0 gives an empty result here, while Firestore rejects any limit below 1.
     */
    fun limit(limit: Long) = Query(path, filters, orders, limit)

    fun get(): Task<QuerySnapshot> = task { QuerySnapshot(run()) }

    fun addSnapshotListener(listener: EventListener<QuerySnapshot>): ListenerRegistration {
        var last: List<Pair<String, Map<String, Any?>>>? = null
        return Store.watch {
            val now = run()
            if (now != last) {
                last = now
                listener.onEvent(QuerySnapshot(now), null)
            }
        }
    }

    private fun run(): List<Pair<String, Map<String, Any?>>> {
        val found = Store.children(path).filter { (_, data) ->
            filters.all { (f, v) -> data.containsKey(f) && order(data[f], v) == 0 } && orders.all { data.containsKey(it.first) }
        }.sortedWith { a, b ->
            orders.firstNotNullOfOrNull { (f, dir) ->
                order(a.second[f], b.second[f]).takeIf { it != 0 }?.let { if (dir == Direction.ASCENDING) it else -it }
            } ?: a.first.compareTo(b.first).let { if (orders.lastOrNull()?.second == Direction.DESCENDING) -it else it }
        }
        return if (limit == null) found else found.take(limit.toInt())
    }

    /** Firestore's value order: null, booleans, numbers, timestamps, strings. */
    private fun order(a: Any?, b: Any?): Int {
        fun rank(v: Any?) = when (v) { null -> 0; is Boolean -> 1; is Number -> 2; is Timestamp -> 3; is String -> 4; else -> 5 }
        val r = rank(a).compareTo(rank(b))
        return if (r != 0) r else when (a) {
            is Boolean -> a.compareTo(b as Boolean)
            is Number -> a.toDouble().compareTo((b as Number).toDouble())
            is Timestamp -> a.compareTo(b as Timestamp)
            is String -> a.compareTo(b as String)
            else -> if (a == b) 0 else 1
        }
    }
}

class CollectionReference internal constructor(path: String) : Query(path) {
    /**
     * No segment check is made here, while Firestore throws when the resulting document path has
     * an odd number of segments.
     */
    fun document(documentPath: String) = DocumentReference("$path/$documentPath")

    /** A new random 20-character id; nothing is written. */
    fun document() = document((1..20).map { ID_CHARS.random() }.joinToString(""))

    private companion object {
        const val ID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
    }
}
