/*
 * Holds a composable lambda that draws the Material filled Lock icon, tinted with the current
 * theme's secondary color on every composition.
 */
package com.online.teamapp.view

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

internal val RegistrationLockIcon: @Composable () -> Unit = {
    Icon(imageVector = Icons.Default.Lock, contentDescription = "", tint = MaterialTheme.colorScheme.secondary)
}
