/*
 * Draws the state picker: an icon button whose icon follows the open flag, and a dropdown whose
 * visibility is read from that same flag. The button toggles the flag, the dropdown's dismiss
 * callback clears it, and each menu item writes the chosen state into userState before clearing
 * it. All three parts share one MutableState, so they stay in step whenever it changes and
 * triggers recomposition.
 */
package com.online.teamapp.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class StateDropdownContent(
    private val openMenu1: MutableState<Boolean>,
    private val userState: MutableState<String>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // remember keyed on openMenu1 keeps the same action object across recompositions until a
        // different state holder is passed in.
        IconButton(
            onClick = remember(openMenu1) { ToggleStateMenuAction(openMenu1) },
            content = { StateMenuIconContent(openMenu1)() }
        )
        DropdownMenu(
            expanded = openMenu1.value,
            onDismissRequest = remember(openMenu1) { DismissMenuAction(openMenu1) },
            modifier = Modifier
                .fillMaxSize()
                .padding(5.dp)
                .background(MaterialTheme.colorScheme.onBackground),
            content = { StateMenuItems(openMenu1, userState)(this) }
        )
    }
}
