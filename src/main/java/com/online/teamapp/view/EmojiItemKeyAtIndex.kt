/*
 * Computes the supplied key for the emoji at an index.
 */
package com.online.teamapp.view

private class EmojiItemKeyAtIndex(
    private val key: (String) -> Any,
    private val emojis: List<String>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(emojis[index])
}
