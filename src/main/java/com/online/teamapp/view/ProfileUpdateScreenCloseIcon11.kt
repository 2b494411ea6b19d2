/*
 * Defines a composable lambda with no parameters that draws the default close icon on a circle
 * filled with the theme background color, tinted with the theme tertiary color.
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

internal val ProfileUpdateScreenCloseIcon11 = @Composable {
    // The background is applied before the padding, so the circle covers the extra 5 dp and leaves
    // a ring of background color around the glyph.
    Icon(imageVector = Icons.Default.Close, contentDescription = "",modifier = Modifier
        .background(MaterialTheme.colorScheme.background, shape = CircleShape)
        .padding(5.dp),tint = MaterialTheme.colorScheme.tertiary)
}
