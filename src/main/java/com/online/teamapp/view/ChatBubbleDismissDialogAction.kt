/*
 * Closes a Compose dialog by setting its shared visibility flag to false, so readers recompose.
 */
package com.online.teamapp.view

import androidx.compose.runtime.MutableState

class ChatBubbleDismissDialogAction(
    private val showDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showDialog.value = false
    }
}
