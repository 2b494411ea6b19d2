/*
 * Callable that hides a menu by setting its shared open flag to false.
 */
package com.online.teamapp.view

import androidx.compose.runtime.MutableState

class CloseMenuAction(private val openMenu2: MutableState<Boolean>) : () -> Unit {

    override fun invoke() {
        openMenu2.value = false
    }
}
