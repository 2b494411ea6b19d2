/*
 * Draws a rounded grey row, used as an item in a lazy list, that holds a read-only text field and
 * a camera icon. The caller owns all three shared values. Taps on the row, on the field's hint and
 * on the icon each flip addPostOpen, each through its own handler class. textFieldValue is only
 * read. Because IgnoreTextChange drops every edit, the field keeps showing whatever the caller
 * last stored, and typing does not change it.
 */
package com.online.teamapp.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CameraAlt
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * An instance is a composable function of LazyItemScope, so it can be passed directly where a lazy
 * list expects item content.
 */
class PostComposer(
    private val addPostOpen: MutableState<Boolean>,
    private val textFieldValue: MutableState<String>,
    private val keyboardController: SoftwareKeyboardController?,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override operator fun invoke(itemScope: LazyItemScope) {
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top,
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp)
                .background(Color(0xFFF0F0F0), RoundedCornerShape(5.dp))
                .padding(horizontal = 12.dp, vertical = 6.dp)
                .clickable(onClick = remember(addPostOpen) { ToggleAddPostOpen(addPostOpen) })
        ) {
            BasicTextField(
                value = textFieldValue.value,
                onValueChange = IgnoreTextChange,
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 8.dp),
                textStyle = TextStyle(
                    fontSize = 16.sp
                ),
                maxLines = 4,
                decorationBox = PostFieldDecoration(addPostOpen, keyboardController)
            )
            Icon(
                imageVector = Icons.Default.CameraAlt,
                contentDescription = "Send Icon",
                tint = Color(0xFF128C7E),
                modifier = Modifier
                    .size(24.dp)
                    .clickable(onClick = remember(addPostOpen) { SendIconClick(addPostOpen) })
            )
        }
    }
}
