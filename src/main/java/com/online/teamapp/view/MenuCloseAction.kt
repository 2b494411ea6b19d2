package com.online.teamapp.view

import androidx.compose.runtime.MutableState

/**
 * An action for closing the menu.
 *
 * @param openMenu The MutableState indicating whether the menu is open.
 */
fun MenuCloseAction(openMenu: MutableState<Boolean>) {
    // Sets false instead of toggling, so repeated calls keep it closed.
    openMenu.value = false
}
