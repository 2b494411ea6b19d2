/*
 * Holds a composable lambda that draws the standard MobileFriendly Material icon at Icon's default
 * size and default tint.
 */
package com.online.teamapp.view

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MobileFriendly
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal val `ComposableSingletons$ProfileUpdateScreenKt$30`: @Composable () -> Unit = {
    Icon(imageVector = Icons.Default.MobileFriendly, contentDescription = "")
}
