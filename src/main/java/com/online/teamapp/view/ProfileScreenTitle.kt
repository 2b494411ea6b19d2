/*
 * Draws a fixed bold 16sp "Profile" heading in the theme's primary color; it takes no modifier, so
 * the caller positions it.
 */
package com.online.teamapp.view

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

@Composable
fun ProfileScreenTitle() {
    Text(
        "Profile",
        color = MaterialTheme.colorScheme.primary,
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold
    )
}
