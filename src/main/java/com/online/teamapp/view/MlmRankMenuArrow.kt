/*
 * Draws the rank menu's expand indicator. It reads openMenu3, so the icon recomposes whenever that
 * shared flag changes.
 */
package com.online.teamapp.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.MutableState

internal class MlmRankMenuArrow(val openMenu3: MutableState<Boolean>)

@Composable
internal operator fun MlmRankMenuArrow.invoke() {
    /**
     * Shows an up arrow while the menu is open and a downward chevron while it is closed.
     */
    Icon(
        imageVector = if (openMenu3.value) Icons.Default.KeyboardArrowUp else Icons.Default.ExpandMore,
        contentDescription = "",
        modifier = Modifier
            .background(MaterialTheme.colorScheme.onBackground, CircleShape)
            .padding(5.dp)
    )
}
