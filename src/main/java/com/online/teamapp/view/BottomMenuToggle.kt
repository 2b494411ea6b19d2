/*
 * Toggles the shared bottom-menu flag on each call, so open becomes closed and closed becomes
 * open.
 */
package com.online.teamapp.view

import androidx.compose.runtime.MutableState

internal class BottomMenuToggle(
    private val bottomMenuExpanded: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        bottomMenuExpanded.value = !bottomMenuExpanded.value
    }
}
