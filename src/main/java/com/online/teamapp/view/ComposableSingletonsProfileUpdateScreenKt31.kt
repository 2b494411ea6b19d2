/*
 * Renders the fixed label "Your Date Of Birth" in 12 sp medium-weight text, taking no parameters
 * and holding no state.
 */
package com.online.teamapp.view

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

internal object ComposableSingletonsProfileUpdateScreenKt31 {
    @Composable
    fun invoke() {
        Text(text = "Your Date Of Birth", fontSize = 12.sp, fontWeight = FontWeight.Medium)
    }
}
