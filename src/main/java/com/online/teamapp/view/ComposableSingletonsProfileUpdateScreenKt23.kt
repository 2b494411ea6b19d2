/*
 * Holds a composable lambda that draws the standard AccountCircle Material icon at Icon's default
 * size and default tint.
 */
package com.online.teamapp.view

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal val `ComposableSingletons$ProfileUpdateScreenKt$23`: @Composable () -> Unit = {
    Icon(imageVector = Icons.Default.AccountCircle, contentDescription = "")
}
