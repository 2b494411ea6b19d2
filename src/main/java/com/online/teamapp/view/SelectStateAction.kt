/*
 * Handles a tap on one state entry by storing that entry's label in the shared selection, then
 * closing the menu.
 */
package com.online.teamapp.view

import androidx.compose.runtime.MutableState
import com.online.teamapp.model.alldataclass.AllIndiaState

class SelectStateAction(
    private val userState: MutableState<String>,
    private val state: AllIndiaState,
    private val openMenu1: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // The stored text is the same toString() value that StateLabelText shows for this entry.
        userState.value = state.allIndiaState.toString()
        openMenu1.value = false
    }
}
