/*
 * Returns the supplied content type for the emoji at an index.
 */
package com.online.teamapp.view

private class EmojiItemContentTypeAtIndex(
    private val contentType: (String) -> Any?,
    private val emojis: List<String>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(emojis[index])
}
