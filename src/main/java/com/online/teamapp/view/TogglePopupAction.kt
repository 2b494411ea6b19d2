/*
 * Callback that flips the shared popup flag, opening a closed popup or closing an open one.
 */
package com.online.teamapp.view

import androidx.compose.runtime.MutableState

class TogglePopupAction(private val isPopup: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        isPopup.value = isPopup.value.not()
    }
}
