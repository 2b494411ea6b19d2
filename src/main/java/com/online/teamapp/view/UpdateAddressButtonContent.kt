/*
 * Draws the inside of the address update button. While the caller's loading flag is true it shows
 * a 20dp black progress spinner; otherwise it shows the bold "Update Your Address" label. Because
 * the flag is a MutableState owned by the caller, flipping it anywhere recomposes this content.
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

internal class UpdateAddressButtonContent(
    private val isLoading: MutableState<Boolean>
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        // Reading value here subscribes this composition to the flag, so the spinner and the label
        // swap without any extra callback.
        if (isLoading.value) {
            CircularProgressIndicator(
                modifier = Modifier.size(20.dp),
                color = Color.Black
            )
        } else {
            Text(
                "Update Your Address",
                color = MaterialTheme.colorScheme.onPrimary,
                fontWeight = FontWeight.Bold
            )
        }
    }
}
