/*
 * Draws the arrow shown on a menu toggle, reading openMenu4 so the icon reflects whether the menu
 * is open. Because the flag is a MutableState read during composition, Compose recomposes this
 * icon whenever the flag changes.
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

private class MenuArrowIcon(
    private val openMenu4: MutableState<Boolean>
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // An open menu shows an up arrow and a closed one shows an expand-more arrow; both
        // branches use the same circular onBackground backdrop and 5.dp padding, so only the glyph
        // changes.
        if (openMenu4.value) {
            Icon(
                imageVector = Icons.Default.KeyboardArrowUp,
                contentDescription = "",
                modifier = Modifier
                    .background(MaterialTheme.colorScheme.onBackground, CircleShape)
                    .padding(5.dp)
            )
        } else {
            Icon(
                imageVector = Icons.Default.ExpandMore,
                contentDescription = "",
                modifier = Modifier
                    .background(MaterialTheme.colorScheme.onBackground, CircleShape)
                    .padding(5.dp)
            )
        }
    }
}
