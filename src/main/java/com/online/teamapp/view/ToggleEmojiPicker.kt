/*
 * Flips the shared emoji picker visibility flag, so a shown picker is hidden and a hidden one is
 * shown.
 */
package com.online.teamapp.view

import androidx.compose.runtime.MutableState

internal class ToggleEmojiPicker(
    private val showEmojiPicker: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showEmojiPicker.value = !showEmojiPicker.value
    }
}
