/*
 * Maps a list index to its item, then to that item's key.
 */
package com.online.teamapp.view

class AllUserItemsKey(
    private val key: (item: Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        val item = items[index]
        return key(item)
    }
}
