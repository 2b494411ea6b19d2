/*
 * Renders a toggle button with an arrow icon and the rank dropdown anchored to it, with both
 * driven by openMenu3. Tapping the button flips the flag, the dropdown is expanded while the flag
 * is true, and dismissing the dropdown clears it. The dropdown's items write the selected rank
 * into yourRank, so callers read the choice from that state.
 */
package com.online.teamapp.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class RankMenuContent(
    private val openMenu3: MutableState<Boolean>,
    private val yourRank: MutableState<String>
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The lambda is remembered so the same instance survives recomposition, and it is rebuilt
        // only if a different openMenu3 state object is passed.
        val onIconClick = remember(openMenu3) { { openMenu3.value = !openMenu3.value } }

        IconButton(
            onClick = onIconClick,
            content = {
                if (openMenu3.value) {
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
        )

        val onDismiss = remember(openMenu3) { { openMenu3.value = false } }

        // A tap outside the menu or a back press calls onDismiss, which only clears the flag and
        // leaves yourRank as it was. The content builds a RankDropdownContent over the same two
        // states, so its item clicks close this menu.
        DropdownMenu(
            expanded = openMenu3.value,
            onDismissRequest = onDismiss,
            modifier = Modifier
                .fillMaxSize()
                .padding(5.dp)
                .background(MaterialTheme.colorScheme.onBackground),
            content = { RankDropdownContent(openMenu3, yourRank)(this) }
        )
    }
}
