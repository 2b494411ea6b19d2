/*
 * Describes one task tile: its label, icon, click action and display size.
 */
package com.online.teamapp.view

import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp

data class TaskItems(
    val itemName: String,
    val itemIcon: Painter,
    val onclick: () -> Unit,
    val size: Dp
)
