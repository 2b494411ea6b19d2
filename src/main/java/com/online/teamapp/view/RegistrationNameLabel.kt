/*
 * Supplies the 10sp, medium-weight "Enter Your Name" text as a ready composable lambda for any
 * slot that takes a parameterless composable.
 */
package com.online.teamapp.view

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

internal val registrationNameLabel: @Composable () -> Unit = @Composable {
    Text(
        "Enter Your Name",
        fontSize = 10.sp,
        fontWeight = FontWeight.Medium
    )
}
