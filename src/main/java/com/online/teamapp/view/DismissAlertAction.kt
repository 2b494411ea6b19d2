/*
 * Wraps the alertBox flag as a no-argument callback that closes the dialog.
 */
package com.online.teamapp.view

import androidx.compose.runtime.MutableState

class DismissAlertAction(private val alertBox: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        alertBox.value = false
    }
}
