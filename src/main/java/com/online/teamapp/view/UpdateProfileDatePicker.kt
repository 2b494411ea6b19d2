/*
 * Shows a themed Material 3 date picker in a shadowed full-width column, with a dismiss button
 * below it. The caller owns both pieces of state: the DatePickerState that holds the chosen date,
 * and the Boolean flag. Pressing the button sets the flag to false through a lambda built by the
 * private helper. Whatever reads the flag then decides whether to hide the picker.
 */
package com.online.teamapp.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp

/**
 * The opt-in is required because DatePicker and DatePickerState are experimental in Material 3.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun UpdateProfileDatePicker(
    datePickerState: DatePickerState,
    showDatePicker: MutableState<Boolean>
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .shadow(4.dp)
            .background(MaterialTheme.colorScheme.primary),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // With the mode toggle off, the picker stays in the mode the state already has. Most text
        // is onPrimary on a primary background. The selected day and year swap those two colors,
        // and the current year uses the error color.
        DatePicker(
            state = datePickerState,
            showModeToggle = false,
            colors = DatePickerDefaults.colors(
                containerColor = MaterialTheme.colorScheme.primary,
                titleContentColor = MaterialTheme.colorScheme.onPrimary,
                headlineContentColor = MaterialTheme.colorScheme.onPrimary,
                weekdayContentColor = MaterialTheme.colorScheme.onPrimary,
                subheadContentColor = MaterialTheme.colorScheme.onPrimary,
                navigationContentColor = MaterialTheme.colorScheme.onPrimary,
                yearContentColor = MaterialTheme.colorScheme.onPrimary,
                currentYearContentColor = MaterialTheme.colorScheme.error,
                selectedYearContentColor = MaterialTheme.colorScheme.primary,
                selectedYearContainerColor = MaterialTheme.colorScheme.onPrimary,
                dayContentColor = MaterialTheme.colorScheme.onPrimary,
                selectedDayContentColor = MaterialTheme.colorScheme.primary,
                disabledSelectedDayContentColor = MaterialTheme.colorScheme.onPrimary,
                selectedDayContainerColor = MaterialTheme.colorScheme.onPrimary,
                disabledSelectedDayContainerColor = MaterialTheme.colorScheme.onPrimary,
                todayContentColor = MaterialTheme.colorScheme.onPrimary
            )
        )
        // Because remember is keyed on the flag object, the same click lambda is kept across
        // recompositions. It is rebuilt only when the caller passes in a different state object.
        Button(
            onClick = remember(showDatePicker) { dismissDatePickerAction(showDatePicker) },
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(10.dp),
            colors = ButtonDefaults.buttonColors(MaterialTheme.colorScheme.onBackground)
        ) {
            Text("Dismiss")
        }
    }
}

/**
 * Returns a closure instead of acting directly, so that the caller can remember it as a stable
 * onClick.
 */
private fun dismissDatePickerAction(showDatePicker: MutableState<Boolean>): () -> Unit{
    return {
        // Only the flag changes here. The date held in datePickerState stays as it was, so a date
        // picked before dismissing is still there to be read.
        showDatePicker.value = false
    }
}
