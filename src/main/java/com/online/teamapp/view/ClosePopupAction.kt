/*
 * Callback that hides a popup by writing false to its shared state.
 */
package com.online.teamapp.view

import androidx.compose.runtime.MutableState

class ClosePopupAction(private val isPopup: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        isPopup.value = false
    }
}
