/*
 * Maps a list index to its item, then to that item's content type.
 */
package com.online.teamapp.view

class AllUserItemsContentType(
    private val contentType: (item: Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return contentType(item)
    }
}
