/*
 * Sets the date picker visibility flag to false whatever its current value, so calling it twice
 * changes nothing.
 */
package com.online.teamapp.view

import androidx.compose.runtime.MutableState

internal class DismissDatePickerAction2(private val showDatePicker: MutableState<Boolean>) :Function0<Unit> {
    public override operator fun invoke() {
        showDatePicker.value = false
    }
}
