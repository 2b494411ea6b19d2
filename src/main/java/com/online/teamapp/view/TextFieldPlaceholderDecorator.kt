/*
 * Decorates the chat text field by drawing a gray placeholder whenever the field is empty and the
 * bottom menu is closed.
 */
package com.online.teamapp.view

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

internal class TextFieldPlaceholderDecorator(
    private val textFieldValue: MutableState<String>,
    private val bottomMenuExpanded: MutableState<Boolean>
) : @Composable (@Composable () -> Unit) -> Unit {
    @Composable
    override fun invoke(innerTextField: @Composable () -> Unit) {
        if (textFieldValue.value.isEmpty() && !bottomMenuExpanded.value) {
            Text(
                "Type a message....",
                color = Color.Gray,
                fontSize = 14.sp
            )
        }
        // This call must run on every composition, or the editable field itself would not be
        // drawn.
        innerTextField()
    }
}
