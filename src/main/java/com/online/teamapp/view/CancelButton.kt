/*
 * Renders a Cancel button that hides whatever dialog reads the shared alertBox flag.
 */
package com.online.teamapp.view

import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
fun CancelButton(alertBox: MutableState<Boolean>) {
    // The onBackground fill with primary-colored text inverts the usual scheme, and clicking only
    // clears the flag without starting or undoing any action.
    Button(
        onClick = { alertBox.value = false },
        colors = ButtonDefaults.buttonColors(MaterialTheme.colorScheme.onBackground)
    ) {
        CancelButtonText()
    }
}

@Composable
private fun CancelButtonText() {
    Text(text = "Cancel", color = MaterialTheme.colorScheme.primary)
}
