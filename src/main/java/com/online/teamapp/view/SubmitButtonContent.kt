/*
 * Draws the submit button's label or a spinner, depending on the loading state that SubmitPost and
 * its upload listeners switch.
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

/**
 * Content of the submit button: a spinner while loading, otherwise the label.
 */
@Composable
internal fun RowScope.SubmitButtonContent(isLoading: MutableState<Boolean>) {
    // Reading isLoading.value here makes this composable recompose whenever SubmitPost or a
    // listener flips the flag.
    if (isLoading.value) {
        // The 20dp size keeps the spinner small, shown in place of the label text.
        CircularProgressIndicator(
            modifier = Modifier.size(20.dp),
            color = Color.Black,
        )
    } else {
        Text(
            text = "Submit Post",
            color = MaterialTheme.colorScheme.onPrimary,
            fontWeight = FontWeight.Bold,
        )
    }
}
