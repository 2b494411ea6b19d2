/*
 * Holds a tab's title, icon painter and optional badge count, which defaults to null.
 */
package com.online.teamapp.model.alldataclass

import androidx.compose.ui.graphics.painter.Painter

data class TabRowData(
    val tabTitle: String,
    val tabIcon: Painter,
    val badgeCount: Int? = null
)
