/*
 * Draws the filled date-range icon in the default tint, with an empty string rather than null as
 * content description.
 */
package com.online.teamapp.view

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal object ComposableSingletonsProfileUpdateScreenKt33 {
    @Composable
    fun invoke() {
        Icon(imageVector = Icons.Default.DateRange, contentDescription = "")
    }
}
