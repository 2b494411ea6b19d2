/*
 * Flips openMenu2 each time it is invoked, opening a closed menu or closing an open one.
 */
package com.online.teamapp.view

import androidx.compose.runtime.MutableState

private class ToggleMenu(
    private val openMenu2: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        openMenu2.value = !openMenu2.value
    }
}
