/*
 * Describes one link entry: its title, vector icon, selected state and click action.
 */
package com.online.teamapp.view

import androidx.compose.ui.graphics.vector.ImageVector

data class ImportantLinks(
    val title: String,
    val icon: ImageVector,
    val selected: Boolean,
    val onClick: () -> Unit
)
