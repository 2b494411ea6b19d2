package com.online.teamapp.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Renders a filter chip with the specified label and state.
 *
 * @param label The label of the chip.
 * @param isSelected Indicates whether the chip is selected.
 * @param onChipClick The action to perform when the chip is clicked.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun FilterChipsItem(
    isSelected: MutableState<Boolean>,
    label: String,
    onChipClick: () -> Unit
) {

    // Selection is only read here; whether the chip becomes selected is up to onChipClick, and the
    // chip redraws when that state changes.
    FilterChip(
        selected = isSelected.value,
        onClick = { onChipClick() },
        label = { Text(label) },
        shape = RoundedCornerShape(5.dp),
        colors = FilterChipDefaults.filterChipColors(containerColor = Color.White, selectedContainerColor = MaterialTheme.colorScheme.onBackground, selectedLabelColor = MaterialTheme.colorScheme.primary),
        border = FilterChipDefaults.filterChipBorder(enabled = false, selected = false)
    )
}

/**
 * Adds a list item displaying the row of filter chips.
 *
 * @param allPostChipSelected MutableState indicating whether the "All Post" chip is selected.
 * @param followingChipSelected MutableState indicating whether the "Following" chip is selected.
 * @param selfPostChipSelected MutableState indicating whether the "Self Post" chip is selected.
 */
@OptIn(ExperimentalLayoutApi::class)
fun LazyListScope.FilterChipsItem(
    allPostChipSelected: MutableState<Boolean>,
    followingChipSelected: MutableState<Boolean>,
    selfPostChipSelected: MutableState<Boolean>
) = item {
    // FlowRow moves chips onto a new line when the row is too narrow to hold all three.
    FlowRow(
        modifier = Modifier.padding(horizontal = 10.dp),
        verticalArrangement = Arrangement.Center,
    ) {

        // Inside the item block the receiver is not LazyListScope, so this call goes to the
        // private composable above, not back to this extension.
        FilterChipsItem(
            isSelected = allPostChipSelected,
            label = "All Post"
        ) {
            // Each handler takes the clicked chip's state first and the other two after it; keep
            // that order when adding a chip.
            SelectAllPostsChip(
                allPostChipSelected, followingChipSelected, selfPostChipSelected
            )()
        }
        // Padding on an empty Spacer gives it 5dp on each side, so chips are 10dp apart.
        Spacer(modifier = Modifier.padding(5.dp))
        FilterChipsItem(
            isSelected = followingChipSelected,
            label = "Following"
        ) {
            SelectFollowingChip(
                followingChipSelected, allPostChipSelected, selfPostChipSelected
            )()
        }

        Spacer(modifier = Modifier.padding(5.dp))
        FilterChipsItem(
            isSelected = selfPostChipSelected, label = "Self Post"
        ) {
            SelectSelfPostChip(
                selfPostChipSelected, followingChipSelected, allPostChipSelected
            )()
        }
    }
}
