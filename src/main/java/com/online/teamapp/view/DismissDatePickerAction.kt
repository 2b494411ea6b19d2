/*
 * Hides the date picker by forcing its visibility flag to false; repeated calls are harmless.
 */
package com.online.teamapp.view

import androidx.compose.runtime.MutableState

internal class DismissDatePickerAction(private val showDatePicker: MutableState<Boolean>) :Function0<Unit> {
    public override operator fun invoke() {
        showDatePicker.value = false
    }
}
