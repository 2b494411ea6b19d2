/*
 * Decoration box for a search text field that shows a gray placeholder with the input while the
 * shared text state is empty.
 */
package com.online.teamapp.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.sp

internal class SearchFieldDecoration(private val textFieldValue: MutableState<String>) :
    @Composable (@Composable () -> Unit) -> Unit {

    @Composable
    override fun invoke(innerTextField: @Composable () -> Unit) {

        // Reading the state here recomposes, so the hint goes away as soon as the first character
        // is typed.
        if (textFieldValue.value.isEmpty()) {
            androidx.compose.material3.Text(
                text = "Search....",
                color = androidx.compose.ui.graphics.Color.Gray,
                fontSize = 16.sp
            )
        }
        // Show the text input field
        innerTextField()
    }
}
