/*
 * Holds a composable lambda that draws the standard Email Material icon at Icon's default size and
 * tint.
 */
package com.online.teamapp.view

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal val `ComposableSingletons$ProfileUpdateScreenKt$28`: @Composable () -> Unit = {
    Icon(imageVector = Icons.Default.Email, contentDescription = "")
}
