/*
 * Callable that inverts the shared menu flag, so repeated clicks alternate between opening and
 * closing the menu.
 */
package com.online.teamapp.view

import androidx.compose.runtime.MutableState

class ToggleMenuAction(private val openMenu2: MutableState<Boolean>) : () -> Unit {

    override fun invoke() {
        openMenu2.value = !openMenu2.value
    }
}
