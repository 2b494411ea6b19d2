/*
 * Draws a calendar icon button whose click toggles the picker-visibility state and clears focus
 * through DatePickerToggleAction.
 */
package com.online.teamapp.view

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager

internal class DatePickerIconButton(private val focusManager: FocusManager, private val showDatePicker: MutableState<Boolean>) {
    // Trailing icon of the date field that opens or closes the date picker
    @Composable
    operator fun invoke() {
        // A new action object is built on each recomposition, but it only wraps the shared state,
        // so no toggle state is lost.
        IconButton(
            onClick = DatePickerToggleAction(focusManager, showDatePicker)
        ) {
            Icon(imageVector = Icons.Default.DateRange, contentDescription = null)
        }
    }
}
