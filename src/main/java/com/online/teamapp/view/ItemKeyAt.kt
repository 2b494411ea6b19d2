package com.online.teamapp.view

import kotlin.jvm.functions.Function1

/**
 * Turns a per-item key function into an index-based lookup. The key must be non-null.
 */
class ItemKeyAt constructor(private val key: (item: Any?) -> Any, private val items: List<Any?>) :
    Function1<Int, Any>
{
    /**
     * Index 2 on a three-item list returns key(items[2]); an out-of-range index throws.
     */
    override fun invoke(index: Int): Any = key(items[index])
}
