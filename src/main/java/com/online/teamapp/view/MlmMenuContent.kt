/*
 * Draws an icon button and a dropdown menu whose open state lives in openMenu4, with one item per
 * entry of totalTeam, each followed by a divider. Every click and dismiss handler comes from an
 * *Action helper and is kept with remember, so it is rebuilt only when its keyed arguments change.
 * Choosing an item passes yourTotalTeam, that entry and openMenu4 to SelectTotalTeamAction.
 */
package com.online.teamapp.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenu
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

@Composable
fun MlmMenuContent(
    openMenu4: MutableState<Boolean>,
    yourTotalTeam: MutableState<String>
) {
    // Read during composition, so a write to openMenu4 triggers recomposition and the menu follows
    // the new value.
    val expanded = openMenu4.value

    IconButton(
        onClick = remember(openMenu4) { ToggleMenuAction(openMenu4) },
        content = { MenuArrowIcon(openMenu4)() },
    )

    DropdownMenu(
        expanded = expanded,
        onDismissRequest = remember(openMenu4) { DismissMenuAction(openMenu4) },
        modifier = Modifier
            .fillMaxSize()
            .padding(5.dp)
            .background(MaterialTheme.colorScheme.onBackground)
    ) {
        IconButton(
            onClick = remember(openMenu4) { CloseMenuAction(openMenu4) },
            modifier = Modifier.fillMaxWidth(),
            content = `ComposableSingletons$ProfileUpdateScreenKt$26`,
        )
        totalTeam.forEach { team ->
            DropdownMenuItem(
                text = { TotalTeamText(team)() },
                onClick = remember(yourTotalTeam, team, openMenu4) {
                    SelectTotalTeamAction(yourTotalTeam, team, openMenu4)
                },
                colors = MenuDefaults.itemColors(
                    textColor = MaterialTheme.colorScheme.primary,
                    disabledTextColor = MaterialTheme.colorScheme.primary
                ),
                contentPadding = PaddingValues(5.dp)
            )
            HorizontalDivider()
        }
    }
}
