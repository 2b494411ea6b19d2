/*
 * Closes the emoji picker by setting the shared visibility flag to false.
 */
package com.online.teamapp.view

import androidx.compose.runtime.MutableState

internal class HideEmojiPicker(
    private val showEmojiPicker: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showEmojiPicker.value=false
    }
}
