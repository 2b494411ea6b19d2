package com.online.teamapp.view

import kotlin.jvm.functions.Function1

/**
 * Turns a per-item content-type function into an index-based lookup over a fixed list.
 */
class ItemContentTypeAt constructor(
    private val contentType: (item: Any?) -> Any?,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    /**
     * An index outside 0 until items.size throws IndexOutOfBoundsException.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
