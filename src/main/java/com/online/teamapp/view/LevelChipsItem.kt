/*
 * Lazy-list item that lays out the level filter chips in a FlowRow with 10 dp horizontal padding,
 * wrapping chips onto further lines when the width runs out. It passes the shared selected-level
 * state and the level list straight to LevelChipsContent.
 */
package com.online.teamapp.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalLayoutApi::class)
internal class LevelChipsItem(private val selectedLevel: MutableIntState, private val levels: List<Int>) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(item: LazyItemScope) {
        FlowRow(
            modifier = Modifier.padding(horizontal = 10.dp),
            verticalArrangement = Arrangement.Center,
            content = { LevelChipsContent(selectedLevel, levels)(this) }
        )
    }
}
