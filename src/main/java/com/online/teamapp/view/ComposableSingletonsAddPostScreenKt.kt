/*
 * Supplies the add-post screen's text-input placeholder and a 20 dp clear icon tinted onPrimary as
 * composable lambdas. Neither captures any value, so each property holds one lambda, built on the
 * object's first use and shared by every caller.
 */
package com.online.teamapp.view

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The placeholder sets no colour, so Text takes it from its style or the surrounding content
 * colour.
 */
object AddPostScreenSingletons {
    // Placeholder of the text input
    internal val postPlaceholder: @Composable () -> Unit = {
        Text(
            text = "Type.....",
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium
        )
    }

    // Clear icon
    internal val clearImageIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Clear,
            contentDescription = "",
            modifier = Modifier
                .size(20.dp),
            tint = MaterialTheme.colorScheme.onPrimary
        )
    }
}
