/*
 * Describes one navigation entry: its title, painter icon and click action.
 */
package com.online.teamapp.view

import androidx.compose.ui.graphics.painter.Painter

data class ImportantNavigationIcons(
    val title: String,
    val icon: Painter,
    val onClick: () -> Unit
)
