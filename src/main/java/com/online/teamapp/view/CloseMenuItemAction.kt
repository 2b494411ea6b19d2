/*
 * Click callback that hides the menu by setting the shared openMenu flag to false.
 */
package com.online.teamapp.view

import androidx.compose.runtime.MutableState

class CloseMenuItemAction(private val openMenu: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        openMenu.value = false
    }
}
