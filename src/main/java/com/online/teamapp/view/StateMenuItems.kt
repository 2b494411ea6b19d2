/*
 * Fills the dropdown's column with a full-width empty button that closes the menu, then one item
 * for each entry of allIndiaState, each followed by a divider. Tapping an item stores its label in
 * userState and closes the menu through SelectStateAction.
 */
package com.online.teamapp.view

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MenuDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class StateMenuItems(
    private val openMenu1: MutableState<Boolean>,
    private val userState: MutableState<String>
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(columnScope: ColumnScope) {
        // With empty content, this button is a blank, full-width tap area at the top of the list
        // that closes the menu.
        IconButton(
            onClick = remember(openMenu1) { DismissItemMenuAction(openMenu1) },
            modifier = Modifier
                .fillMaxWidth(),
            content = { }
        )
        for (state in allIndiaState) {
            DropdownMenuItem(
                text = { StateLabelText(state)() },
                onClick = remember(userState, state, openMenu1) { SelectStateAction(userState, state, openMenu1) },
                colors = MenuDefaults.itemColors(
                    textColor = MaterialTheme.colorScheme.primary,
                    disabledTextColor = MaterialTheme.colorScheme.primary,
                ),
                contentPadding = PaddingValues(5.dp)
            )
            // A divider follows every item, including the last.
            HorizontalDivider()
        }
    }
}
