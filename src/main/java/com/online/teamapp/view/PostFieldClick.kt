/*
 * Flips addPostOpen and then hides the soft keyboard. With a null controller the hide is skipped,
 * and only the flag changes.
 */
package com.online.teamapp.view

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController

class PostFieldClick(
    private val addPostOpen: MutableState<Boolean>,
    private val keyboardController: SoftwareKeyboardController?
) : () -> Unit {
    override operator fun invoke() {
        addPostOpen.value = !addPostOpen.value
        keyboardController?.hide()
    }
}
