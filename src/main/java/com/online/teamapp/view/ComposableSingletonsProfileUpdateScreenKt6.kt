/*
 * Renders the fixed label "Enter Your State Name" in 12 sp medium-weight text, taking no
 * parameters and holding no state.
 */
package com.online.teamapp.view

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

internal object ComposableSingletonsProfileUpdateScreenKt6 {
    @Composable
    fun invoke() {
        Text(text = "Enter Your State Name", fontSize = 12.sp, fontWeight = FontWeight.Medium)
    }
}
