/*
 * Flips openMenu4, opening the menu when it is closed and closing it when it is open.
 */
package com.online.teamapp.view

import androidx.compose.runtime.MutableState

private class ToggleMenuAction(private val openMenu4: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        openMenu4.value = !openMenu4.value
    }
}
