/*
 * Shows a small bold counter of the about-us text's character length out of 200, and shows nothing
 * while the text is empty.
 */
package com.online.teamapp.view

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

internal class AboutUsWordCount(private val yourAboutUs: MutableState<String>) {
    @Composable
    operator fun invoke() {
        // Reading the state here redraws the counter on each edit; for example, 45 typed
        // characters show 45/200.
        if (yourAboutUs.value.isNotEmpty()) {
            Text(
                text = "${yourAboutUs.value.length}/200 Words",
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold
            )
        }

    }
}
