/*
 * Adapts an item-based key factory to index lookups; indexes must be within range.
 */
package com.online.teamapp.view

private class UserSelfPostsItemKey(
    private val items: List<Any?>,
    private val keyFactory: (Any?) -> Any
) : (Int) -> Any {
    override fun invoke(index: Int): Any = keyFactory(items[index])
}
