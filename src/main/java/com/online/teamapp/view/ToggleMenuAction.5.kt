/*
 * Flips a shared menu-open flag on each call, opening or closing the menu.
 */
package com.online.teamapp.view

import androidx.compose.runtime.MutableState

class ToggleMenuAction(
    private val openMenu: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        openMenu.value = !openMenu.value
    }
}
