/*
 * Click handler that flips a menu's shared expanded flag each time it runs.
 */
package com.online.teamapp.view

import androidx.compose.runtime.MutableState

class ExpandToggleClick(private val expanded: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        val current = expanded.value
        expanded.value = !current
    }
}
