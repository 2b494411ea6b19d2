/*
 * Holds a composable lambda that shows a fixed password prompt in medium-weight 10sp text. It sets
 * no color, so it inherits one from the surrounding composition.
 */
package com.online.teamapp.view

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

internal val RegistrationPasswordLabel: @Composable () -> Unit = {
    Text(
        text = "Enter your Password",
        fontSize = 10.sp,
        fontWeight = FontWeight.Medium
    )
}
