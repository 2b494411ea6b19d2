package com.online.teamapp.view

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

/**
 * The tint comes from the theme's secondary colour, so it follows the active colour scheme.
 */
internal val RegistrationScreenLambda2: @Composable () -> Unit = {
    Icon(imageVector = Icons.Default.AccountCircle, contentDescription = "", tint = MaterialTheme.colorScheme.secondary)
}
