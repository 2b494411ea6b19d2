/*
 * Finds the emoji at a grid index and returns the span that the supplied function gives it,
 * passing the span scope through unchanged.
 */
package com.online.teamapp.view

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

private class EmojiItemSpanAtIndex(
    private val span: (LazyGridItemSpanScope, String) -> GridItemSpan,
    private val emojis: List<String>,
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan = span(scope, emojis[index])
}
