/*
 * Shows a bold 15sp "Back" label in the theme's primary color, which matches the terms body text
 * except that it is fully opaque.
 */
package com.online.teamapp.view

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

@Composable
fun WhackAMoleBackTitle() {
    Text(text = "Back", color = MaterialTheme.colorScheme.primary,
        fontSize = 15.sp, fontWeight = FontWeight.Bold)
}
