/*
 * Hides a Compose dialog by writing false to the shared flag, recomposing anything that reads it.
 */
package com.online.teamapp.view

import androidx.compose.runtime.MutableState

class ChatBubbleHideDialogAction(
    private val showDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showDialog.value = false
    }
}
