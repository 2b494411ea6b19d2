/*
 * Callable handler that hides the full-image popup; the image viewer's close button uses it.
 */
package com.online.teamapp.view

import androidx.compose.runtime.MutableState

class AllTeamClosePopupFromImage(private val isPopup: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        isPopup.value = false
    }
}
