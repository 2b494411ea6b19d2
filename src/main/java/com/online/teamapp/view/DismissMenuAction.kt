/*
 * Used as the dropdown's dismiss callback, it clears the shared open flag so the menu collapses.
 */
package com.online.teamapp.view

import androidx.compose.runtime.MutableState

class DismissMenuAction(
    private val openMenu1: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        openMenu1.value = false
    }
}
