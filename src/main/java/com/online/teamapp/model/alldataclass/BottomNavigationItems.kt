/*
 * Describes one bottom navigation entry: its label, icon painter, optional badge count, route and
 * click handler.
 */
package com.online.teamapp.model.alldataclass

import androidx.compose.ui.graphics.painter.Painter

data class BottomNavigationItems(
    val label: String? = null,
    val icon: Painter? = null,
    val badgeCount: Int? = null,
    val route : String? = null,
    val onClick: () -> Unit
)
