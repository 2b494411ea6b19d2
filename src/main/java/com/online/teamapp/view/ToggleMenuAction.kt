/*
 * Click callback that flips openMenu, so a closed menu opens and an open one closes.
 */
package com.online.teamapp.view

import androidx.compose.runtime.MutableState

class ToggleMenuAction(private val openMenu: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        openMenu.value = !openMenu.value
    }
}
