/*
 * Dismiss handler that hides the delete-chats alert by clearing its flag.
 */
package com.online.teamapp.view

import androidx.compose.runtime.MutableState

class DismissDeleteAlert(private val chatsDeleteAlert: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        chatsDeleteAlert.value = false
    }
}
