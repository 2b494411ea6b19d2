/*
 * Draws the arrow on the menu toggle button and picks the icon from the shared open flag: an up
 * arrow while the menu is open, an expand-more arrow while it is closed. It reads the MutableState
 * during composition, so flipping the flag recomposes it and swaps the icon.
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

class MenuArrowIcon(private val openMenu2: MutableState<Boolean>) :
    @Composable () -> Unit {
    @Composable
    override fun invoke() {

        // Both branches use the same circular onBackground background and 5 dp padding, so only
        // the image changes between the two states.
        if (openMenu2.value)
            Icon(
                imageVector = Icons.Default.KeyboardArrowUp,
                contentDescription = "",
                modifier = Modifier
                    .background(MaterialTheme.colorScheme.onBackground, CircleShape)
                    .padding(5.dp),
            )
        else
            Icon(
                imageVector = Icons.Default.ExpandMore,
                contentDescription = "",
                modifier = Modifier
                    .background(MaterialTheme.colorScheme.onBackground, CircleShape)
                    .padding(5.dp)
            )
    }
}
