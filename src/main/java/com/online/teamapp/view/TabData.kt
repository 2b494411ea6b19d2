/*
 * Pairs a tab's title text with the icon painter drawn beside it.
 */
package com.online.teamapp.view

import androidx.compose.ui.graphics.painter.Painter

data class TabData(
    val tabTitle: String,
    val tabIcon: Painter
)
