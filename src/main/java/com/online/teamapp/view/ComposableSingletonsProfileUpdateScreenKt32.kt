/*
 * Draws the filled access-time icon in the default tint; its content description is an empty
 * string rather than null.
 */
package com.online.teamapp.view

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccessTimeFilled
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal object ComposableSingletonsProfileUpdateScreenKt32 {
    @Composable
    fun invoke() {
        Icon(imageVector = Icons.Default.AccessTimeFilled, contentDescription = "")
    }
}
