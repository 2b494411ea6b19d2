/*
 * Draws the dropdown toggle's arrow: an up arrow while openMenu2 is true and an expand-more arrow
 * while it is false. Reading the state here makes the icon recompose whenever the flag flips.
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
    private val openMenu2: MutableState<Boolean>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        if (openMenu2.value) {
            // Both branches use the same style. The background comes before the padding, so the
            // onBackground circle covers the full bounds including the 5dp padding, not just the
            // glyph.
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
