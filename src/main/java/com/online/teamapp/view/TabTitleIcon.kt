/*
 * Draws a tab's tabIcon at a fixed 30dp size with an empty content description, for use in a tab's
 * icon slot.
 */
package com.online.teamapp.view

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class TabTitleIcon(
    private val title: TabData,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Icon(title.tabIcon, contentDescription = "", modifier = Modifier.size(30.dp))
    }
}
