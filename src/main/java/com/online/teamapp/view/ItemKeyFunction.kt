package com.online.teamapp.view

/**
 * The index must be valid for items; an out-of-range index throws.
 */
private class ItemKeyFunction(val key: (Any) -> Any, val items: List<Any>) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index]) // Pass the item to the key function
    }
}
