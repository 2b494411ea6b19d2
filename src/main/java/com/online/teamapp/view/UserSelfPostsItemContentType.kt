/*
 * Adapts an item-based content-type factory to index lookups; indexes must be within range.
 */
package com.online.teamapp.view

private class UserSelfPostsItemContentType(
    private val items: List<Any?>,
    private val contentTypeFactory: (Any?) -> Any?
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentTypeFactory(items[index])
}
