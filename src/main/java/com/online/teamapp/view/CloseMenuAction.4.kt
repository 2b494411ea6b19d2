/*
 * Closes a menu by setting the shared openMenu4 flag to false.
 */
package com.online.teamapp.view

import androidx.compose.runtime.MutableState

private class CloseMenuAction(private val openMenu4: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        openMenu4.value = false
    }
}
