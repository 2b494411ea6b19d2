/*
 * Decoration for a search text field that shows a gray placeholder hint while the bound text is
 * empty.
 */
package com.online.teamapp.view

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

internal class SearchFieldDecoration(private val textFieldValue: MutableState<String>) : @Composable (@Composable () -> Unit) -> Unit {
    @Composable
    override fun invoke(innerTextField: @Composable (() -> Unit)) {
        val message = "Search by email or name...."
        if (textFieldValue.value.isEmpty()) {
            Text(text = message, color = Color.Gray, fontSize = 12.sp)
        }
        // The inner field must be called here, or the typed text and cursor are never drawn.
        innerTextField()
    }
}
