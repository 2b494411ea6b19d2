/*
 * Emits a set of single-choice filter chips: one "All" chip followed by one chip per entry in
 * levels, all bound to one shared selected-level state. Each chip is marked selected by comparing
 * its value with that state, and its click handler writes its value back. So tapping one chip
 * recomposes the others into their unselected look. The value 0 stands for All, and every chip is
 * followed by a spacer.
 */
package com.online.teamapp.view

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalLayoutApi::class)
internal class LevelChipsContent(private val selectedLevel: MutableIntState, private val levels: List<Int>) : @Composable (FlowRowScope) -> Unit {
    @Composable
    override fun invoke(flowRowScope: FlowRowScope) {
        val chipVerticalPadding = 5.dp

        // 0 is the All value, so if levels also contained 0, both All and that chip would show as
        // selected.
        val isSelected = selectedLevel.intValue == 0
        val border = FilterChipDefaults.filterChipBorder(false, false)
        val shape = RoundedCornerShape(chipVerticalPadding)
        val filterChipColors = FilterChipDefaults.filterChipColors(
            containerColor = Color.White,
            selectedContainerColor = MaterialTheme.colorScheme.onBackground,
            selectedLabelColor = MaterialTheme.colorScheme.primary
        )
        // The handler is remembered per state object, so recomposition reuses the same
        // AllLevelSelect instead of allocating a new one each time.
        FilterChip(
            selected = isSelected,
            onClick = remember(selectedLevel) { AllLevelSelect(selectedLevel) },
            label = { Text("All") },
            leadingIcon = null,
            shape = shape,
            colors = filterChipColors,
            border = border
        )
        // A Spacer padded 5 dp on every side takes 10 dp, which makes the gap between neighbouring
        // chips.
        Spacer(modifier = Modifier.padding(chipVerticalPadding))

        // Dynamically add chips for each level
        levels.forEach { level ->
            val isSelected = selectedLevel.intValue == level
            val border = FilterChipDefaults.filterChipBorder(false, false)
            val shape = RoundedCornerShape(chipVerticalPadding)
            val filterChipColors = FilterChipDefaults.filterChipColors(
                containerColor = Color.White,
                selectedContainerColor = MaterialTheme.colorScheme.onBackground,
                selectedLabelColor = MaterialTheme.colorScheme.primary
            )
            // The handler is keyed on both the state and the level, so each chip keeps its own
            // LevelSelect and a chip whose level changes gets a fresh one.
            FilterChip(
                selected = isSelected,
                onClick = remember(selectedLevel, level) { LevelSelect(level, selectedLevel) },
                label = { LevelChipLabel(level)() },
                leadingIcon = null,
                shape = shape,
                colors = filterChipColors,
                border = border
            )
            Spacer(modifier = Modifier.padding(chipVerticalPadding))
        }
    }
}
