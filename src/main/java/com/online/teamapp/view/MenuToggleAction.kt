package com.online.teamapp.view

import androidx.compose.runtime.MutableState

/**
 * An action for toggling the menu state.
 *
 * @param openMenu The MutableState indicating whether the menu is open.
 */
fun MenuToggleAction(openMenu: MutableState<Boolean>) {
    // Calling this twice returns the menu to its starting state.
    openMenu.value = !openMenu.value
}
