/*
 * Closes the profile dialog by setting its caller-owned flag to false.
 */
package com.online.teamapp.view

internal class ChatsDetailsDismissProfileAction(private val showProfileDialog: androidx.compose.runtime.MutableState<Boolean>) {
    operator fun invoke() { showProfileDialog.value = false }
}
