/*
 * Pairs a tab title and icon Painter with a required callback, the only field lacking a default.
 */
package com.online.teamapp.model.alldataclass

import androidx.compose.ui.graphics.painter.Painter

data class MenuItems(
    val tabTitle:String? = null,
    val tabIcon: Painter? = null,
    val onItemClicked : () -> Unit
)
