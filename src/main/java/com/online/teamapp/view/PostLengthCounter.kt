/*
 * Shows a small bold badge with the post's current length against the 200-character limit that
 * ValidatePostText enforces.
 */
package com.online.teamapp.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
internal fun PostLengthCounter(text: MutableState<String>) {
    // With empty text nothing is drawn, so the badge only appears once the user has typed
    // something.
    if (text.value.isNotEmpty()) {
        // For example, 45 typed characters render as "45/200" in a 60dp-wide rounded box.
        Text(
            text = "${text.value.length}/200",
            modifier = Modifier
                .background(
                    MaterialTheme.colorScheme.onBackground,
                    RoundedCornerShape(10.dp),
                )
                .width(60.dp),
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )
    }
}
