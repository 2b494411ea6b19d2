/*
 * Fills the update button's row. While the shared loading flag is set, it shows a 20dp black
 * spinner; otherwise it shows the bold label in the theme's onPrimary colour.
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

internal class UpdateButtonContent(private val isLoading: MutableState<Boolean>) {
    @Composable
    operator fun invoke(scope: RowScope) {
        // The submit action sets this flag when a save starts and clears it in both callback
        // branches, so the spinner shows only while a request is pending.
        if (isLoading.value) {
            CircularProgressIndicator(
                modifier = Modifier.size(20.dp),
                color = Color.Black
            )
        } else {
            Text(
                text = "Update Mlm Data",
                color = MaterialTheme.colorScheme.onPrimary, fontWeight = FontWeight.Bold
            )
        }
    }
}
