/*
 * Wraps the field's inner text with a grey "Add Post...." label placed before it. Tapping the
 * label runs PostFieldClick, which flips addPostOpen and hides the keyboard.
 */
package com.online.teamapp.view

import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.sp

class PostFieldDecoration(
    private val addPostOpen: MutableState<Boolean>,
    private val keyboardController: SoftwareKeyboardController?
) : @Composable (@Composable () -> Unit) -> Unit {
    @Composable
    override operator fun invoke(
        innerTextField: @Composable () -> Unit
    ) {
        Text(
            "Add Post....", color = Color.Gray, fontSize = 12.sp,
            modifier = Modifier
                .clickable(onClick = remember(addPostOpen, keyboardController) {
                    PostFieldClick(addPostOpen, keyboardController)
                })
        )
        innerTextField()
    }
}
