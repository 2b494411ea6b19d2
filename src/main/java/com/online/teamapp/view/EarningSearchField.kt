/*
 * Decorates the earning screen's search field. While the shared text is empty it draws a gray
 * hint, and it then always draws the inner field so typing and the cursor keep working.
 */
package com.online.teamapp.view

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

/** Search field placeholder composable for the earning screen search bar. */
class EarningSearchField(
    private val textFieldValue: MutableState<String>
) {

    @Composable
    operator fun invoke(innerTextField: @Composable () -> Unit) {
        // The hint shows only for an empty string, so even a single space hides it.
        if (textFieldValue.value.isEmpty()) {
            Text(
                text = "Search by email or txn id or task name...",
                color = Color.Gray,
                fontSize = 12.sp
            )
        }
        innerTextField()
    }
}
