/*
 * Holds one profile navigation entry: its title, its icon and its click action.
 */
package com.online.teamapp.view

import androidx.compose.ui.graphics.vector.ImageVector

data class ProfileNavigationIcons (
    val title: String,
    val icon: ImageVector,
    val onClick: () -> Unit
)
