/*
 * Shows a close glyph tinted with the theme's tertiary colour, on a circle filled with the theme
 * background colour. Both are read from MaterialTheme during composition, so they follow the
 * active scheme.
 */
package com.online.teamapp.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ComposableSingletonsProfileUpdateScreenKt8 {
    // Close icon drawn on a circular background-coloured badge
    @Composable
    fun invoke() {
        // Background is applied before the 5 dp padding, so the circle takes in the padding; with
        // padding first the fill would cover only the glyph.
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = "",
            tint = MaterialTheme.colorScheme.tertiary,
            modifier = Modifier
                .background(MaterialTheme.colorScheme.background, CircleShape)
                .padding(5.dp)
        )
    }
}
