/*
 * Sets openMenu2 to false on every call, so calling it on a menu that is already closed changes
 * nothing.
 */
package com.online.teamapp.view

import androidx.compose.runtime.MutableState

internal class DismissMenu(
    private val openMenu2: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        openMenu2.value = false
    }
}
