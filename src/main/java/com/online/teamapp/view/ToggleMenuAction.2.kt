/*
 * A click handler that flips the shared menu-open flag: a closed menu opens and an open one
 * closes.
 */
package com.online.teamapp.view

import androidx.compose.runtime.MutableState

internal class ToggleMenuAction(private val openMenu1: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        openMenu1.value = !openMenu1.value
    }
}
