/*
 * Chooses the toggle's icon from the shared openMenu flag. It shows an up arrow while the menu is
 * open and an expand arrow while it is closed.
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

class MenuIconContent(private val openMenu: MutableState<Boolean>) {
    @Composable
    operator fun invoke() {
        // Reading openMenu.value here makes this composable recompose when the flag changes, so
        // the icon switches as soon as the menu opens or closes.
        if (openMenu.value) {
            Icon(
                Icons.Default.KeyboardArrowUp,
                "",
                Modifier
                    .background(MaterialTheme.colorScheme.onBackground, CircleShape)
                    .padding(5.dp),
            )
        } else {
            // Both branches use the same circular background and padding; only the icon image
            // differs.
            Icon(
                Icons.Default.ExpandMore,
                "",
                Modifier
                    .background(MaterialTheme.colorScheme.onBackground, CircleShape)
                    .padding(5.dp),
            )
        }
    }
}
