/*
 * The same close callback: when invoked, it clears the shared menu-open flag.
 */
package com.online.teamapp.view

import androidx.compose.runtime.MutableState

internal class CloseMenuActionItem(private val openMenu1: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        openMenu1.value = false
    }
}
