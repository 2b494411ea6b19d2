/*
 * Flips the open flag, so the same button both opens and closes the menu.
 */
package com.online.teamapp.view

import androidx.compose.runtime.MutableState

class ToggleStateMenuAction(
    private val openMenu1: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        openMenu1.value = !openMenu1.value
    }
}
