/*
 * Click handler that closes a menu by clearing its shared expanded flag.
 */
package com.online.teamapp.view

import androidx.compose.runtime.MutableState

class CloseMenuClick(private val expanded: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        expanded.value = false
    }
}
