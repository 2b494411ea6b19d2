/*
 * Renders one emoji of a lazy grid as a clickable text cell, and a click passes that emoji string
 * to the selection callback.
 */
package com.online.teamapp.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

private class EmojiGridItemContent(
    private val emojis: List<String>,
    private val onEmojiSelected: (String) -> Unit,
) : @Composable (LazyGridItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyGridItemScope, index: Int) {
        // The grid's scope is unused here, and an index outside the emojis list throws.
        val emoji = emojis[index]

        Text(
            text = emoji,
            fontSize = 24.sp,
            modifier = Modifier
                .padding(4.dp)
                .clickable { onEmojiSelected(emoji) },
        )
    }
}
