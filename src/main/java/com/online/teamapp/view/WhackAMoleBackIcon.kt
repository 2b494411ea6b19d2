/*
 * Draws the filled ArrowCircleLeft Material icon at its default size, tinted with the theme's
 * tertiary color, which matches the terms heading.
 */
package com.online.teamapp.view

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowCircleLeft
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

@Composable
fun WhackAMoleBackIcon() {
    Icon(Icons.Default.ArrowCircleLeft, contentDescription = "", tint = MaterialTheme.colorScheme.tertiary)
}
