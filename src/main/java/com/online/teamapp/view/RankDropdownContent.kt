/*
 * Fills the rank dropdown's column with one selectable item per entry of ranks, each followed by a
 * divider. Choosing an item writes that rank as text into yourRank and then closes the menu
 * through openMenu3, the same two states that RankMenuContent passes in.
 */
package com.online.teamapp.view

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MenuDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class RankDropdownContent(
    private val openMenu3: MutableState<Boolean>,
    private val yourRank: MutableState<String>
) : @Composable (ColumnScope) -> Unit {

    @Composable
    override fun invoke(scope: ColumnScope) {
        // This is a full-width button with no content, and a tap on it flips openMenu3, which
        // closes the menu while it is showing.
        IconButton(
            onClick = { openMenu3.value = !openMenu3.value },
            modifier = Modifier.fillMaxWidth(),
            content = {}
        )

        // Each item's click lambda is remembered per rank, keyed on the state objects themselves
        // rather than on their values, so it is rebuilt only when those instances or the rank
        // change.
        ranks.forEach { rank ->
            val onRankSelected = remember(yourRank, rank, openMenu3) {
                {
                    yourRank.value = rank.companyRank.toString()
                    openMenu3.value = false
                }
            }

            DropdownMenuItem(
                text = {
                    Text(text = rank.companyRank.toString())
                },
                onClick = onRankSelected,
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
