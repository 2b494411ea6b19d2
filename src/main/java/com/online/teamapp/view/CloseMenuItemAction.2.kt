/*
 * Callable click handler that closes a menu by clearing the shared open flag it holds.
 */
package com.online.teamapp.view

import androidx.compose.runtime.MutableState

class CloseMenuItemAction(private val openMenu2: MutableState<Boolean>) : () -> Unit {

    override fun invoke() {
        openMenu2.value = false
    }
}
