/*
 * Callable handler that hides a popup by setting its shared flag to false.
 */
package com.online.teamapp.view

import androidx.compose.runtime.MutableState

class AllTeamClosePopup(private val isPopup: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        isPopup.value = false
    }
}
