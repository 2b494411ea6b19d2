/*
 * Renders a button's content from a shared loading flag: a 20 dp black progress spinner while the
 * flag is true, otherwise a bold "Update Your Data" label in the theme's onPrimary color.
 */
package com.online.teamapp.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

internal class ButtonLabel(val isLoading: MutableState<Boolean>) {
    // Button content: a progress spinner while saving, otherwise the label
    @Composable
    operator fun invoke(buttonScope: RowScope) {
        // Reading isLoading.value during composition subscribes this content, so flipping the flag
        // from a click handler swaps spinner and label on the next recomposition.
        if (isLoading.value) {
            CircularProgressIndicator(
                modifier = Modifier.size(20.dp),
                color = Color.Black
            )
        } else {
            Text(
                "Update Your Data",
                color = MaterialTheme.colorScheme.onPrimary,
                fontWeight = FontWeight.Bold
            )
        }
    }
}
