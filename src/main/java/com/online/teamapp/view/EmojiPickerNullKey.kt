/*
 * A key function that returns null for every emoji it gets.
 */
package com.online.teamapp.view

private object EmojiPickerNullKey : (String) -> Any? {
    override fun invoke(emoji: String) = null
}
