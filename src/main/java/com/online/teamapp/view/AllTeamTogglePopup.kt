/*
 * Callable handler that flips a shared popup flag between shown and hidden.
 */
package com.online.teamapp.view

import androidx.compose.runtime.MutableState

class AllTeamTogglePopup(private val isPopup: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        isPopup.value = !isPopup.value
    }
}
