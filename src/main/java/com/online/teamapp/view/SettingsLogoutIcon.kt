/*
 * Holds a composable lambda that draws the auto-mirrored Logout icon, which flips in right-to-left
 * layouts. With no tint given, Icon uses the current content color.
 */
package com.online.teamapp.view

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Logout
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal val SettingsLogoutIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.AutoMirrored.Filled.Logout,
        contentDescription = ""
    )
}
