/*
 * Chooses the e-mail field's label from a shared validity flag: a red "Invalid Email Format" hint
 * when the flag is false, otherwise the plain "Enter Your Email" prompt.
 */
package com.online.teamapp.view

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

internal class EmailValidationText(val isValidEmail: MutableState<Boolean>) {
    // Label of the e-mail field; turns into an error hint when the format is invalid
    @Composable
    operator fun invoke() {
        if (!isValidEmail.value) {
            // The explicit fontSize and fontWeight override the matching values of the bodySmall
            // style, so both branches render at 10 sp and medium weight.
            Text(
                "Invalid Email Format",
                color = Color.Red,
                fontSize = 10.sp,
                fontWeight = FontWeight.Medium,
                style = MaterialTheme.typography.bodySmall
            )
        } else {
            Text(
                "Enter Your Email",
                fontSize = 10.sp,
                fontWeight = FontWeight.Medium
            )
        }
    }
}
