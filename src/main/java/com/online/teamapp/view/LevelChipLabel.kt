/*
 * Chip label composable that shows "Level N" for a given level number in small bold text, used by
 * each numbered level chip.
 */
package com.online.teamapp.view

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

internal class LevelChipLabel(private val level: Int) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(
            text = "Level $level",
            fontSize = 10.sp,
            fontWeight = FontWeight.Bold
        )
    }
}
