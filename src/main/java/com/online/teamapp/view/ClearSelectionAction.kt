/*
 * Sets both shared MutableState flags to false on each invoke; composables reading those states
 * recompose with the new values.
 */
package com.online.teamapp.view

import androidx.compose.runtime.MutableState

internal class ClearSelectionAction(
    private val openBlockedList: MutableState<Boolean>,
    private val isSelected: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        openBlockedList.value = false
        isSelected.value = false
    }
}
