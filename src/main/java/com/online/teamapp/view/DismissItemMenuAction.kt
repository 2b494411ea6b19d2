/*
 * Clears the shared open flag, so the menu collapses; calling it while closed changes nothing.
 */
package com.online.teamapp.view

import androidx.compose.runtime.MutableState

class DismissItemMenuAction(
    private val openMenu1: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        openMenu1.value = false
    }
}
