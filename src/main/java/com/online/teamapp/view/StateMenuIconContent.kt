/*
 * Picks the picker button's arrow icon from the open flag: an up arrow while the menu is open, an
 * expand arrow while it is closed. Because it reads openMenu1.value during composition, any change
 * to the flag recomposes it and swaps the icon.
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
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class StateMenuIconContent(
    private val openMenu1: MutableState<Boolean>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Both branches use the same circular background and 5 dp padding, so only the glyph
        // changes between open and closed.
        if (openMenu1.value) Icon(
            Icons.Default.KeyboardArrowUp,
            contentDescription = "",
            modifier = Modifier
                .background(MaterialTheme.colorScheme.onBackground, shape = CircleShape)
                .padding(5.dp)
        )
        else Icon(
            Icons.Default.ExpandMore,
            contentDescription = "",
            modifier = Modifier
                .background(MaterialTheme.colorScheme.onBackground, shape = CircleShape)
                .padding(5.dp)
        )
    }
}
