/*
 * Shows one state's label as plain text, using the toString() value that SelectStateAction stores
 * when this entry is chosen.
 */
package com.online.teamapp.view

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.online.teamapp.model.alldataclass.AllIndiaState

class StateLabelText(
    private val state: AllIndiaState
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(text = state.allIndiaState.toString())
    }
}
