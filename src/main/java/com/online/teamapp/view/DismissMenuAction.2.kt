/*
 * Dismisses a menu by writing false into the shared openMenu4 state flag.
 */
package com.online.teamapp.view

import androidx.compose.runtime.MutableState

private class DismissMenuAction(private val openMenu4: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        openMenu4.value = false
    }
}
