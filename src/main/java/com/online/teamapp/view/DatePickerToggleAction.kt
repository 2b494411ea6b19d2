/*
 * Click action that flips the picker-visibility flag, false to true or true to false, and then
 * clears focus so no field stays focused.
 */
package com.online.teamapp.view

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager

internal class DatePickerToggleAction(private val focusManager: FocusManager, private val showDatePicker: MutableState<Boolean>) :Function0<Unit> {
    public override operator fun invoke() {
        showDatePicker.value = !showDatePicker.value
        focusManager.clearFocus()
    }
}
