/*
 * A callback that closes the menu by setting the shared open flag to false.
 */
package com.online.teamapp.view

import androidx.compose.runtime.MutableState

internal class CloseMenuAction(private val openMenu1: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        openMenu1.value = false
    }
}
