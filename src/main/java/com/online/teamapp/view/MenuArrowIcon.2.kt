/*
 * Draws the dropdown's arrow icon from the shared open flag. It points up while the menu is open
 * and shows the expand-more glyph while it is closed, so it flips whenever the toggle, close or
 * select actions change that flag.
 */
package com.online.teamapp.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.unit.dp

internal class MenuArrowIcon(private val openMenu1: MutableState<Boolean>) {
    @Composable
    operator fun invoke() {
        // The glyph sits on a circle filled with the theme's onBackground colour, with 5dp of
        // padding inside. The empty content description gives screen readers no label.
        Icon(
            imageVector = if (openMenu1.value) Icons.Default.KeyboardArrowUp else Icons.Default.ExpandMore,
            contentDescription = "",
            modifier = Modifier
                .background(
                    MaterialTheme.colorScheme.onBackground,
                    CircleShape
                )
                .padding(5.dp)
        )
    }
}
