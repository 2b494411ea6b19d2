/*
 * Holds a composable lambda that renders the fixed heading "Settings" in bold 20sp text,
 * inheriting its color from the theme.
 */
package com.online.teamapp.view

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

internal val SettingsTitle: @Composable () -> Unit = {
    Text(
        text = "Settings",
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold
    )
}
