/*
 * Holds a composable lambda that shows the fixed text "Enter Your Number" at 12 sp in medium font
 * weight.
 */
package com.online.teamapp.view

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

internal val `ComposableSingletons$ProfileUpdateScreenKt$29`: @Composable () -> Unit = {
    Text(text = "Enter Your Number", fontSize = 12.sp, fontWeight = FontWeight.Medium)
}
