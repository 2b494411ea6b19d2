/*
 * Flips the shared delete-dialog flag on each call, so it both opens and closes the dialog.
 */
package com.online.teamapp.view

import androidx.compose.runtime.MutableState

class ChatsDetailsToggleDeleteDialog(
    private val showDeleteDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showDeleteDialog.value = !showDeleteDialog.value
    }

}
