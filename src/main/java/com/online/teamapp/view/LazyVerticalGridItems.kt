/*
 * Describes one grid item: icon, title and click action, with count defaulting to null and
 * cardEnable to true.
 */
package com.online.teamapp.view

import androidx.compose.ui.graphics.vector.ImageVector

data class LazyVerticalGridItems(
    val icon: ImageVector,
    val title: String,
    val onClick: () -> Unit,
    val count: String? = null,
    val cardEnable: Boolean = true
)
