package com.online.teamapp.view

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

// Maps a grid index to the span of the item at that index.
class AchievementsItemSpan(
    val span: Function2<LazyGridItemSpanScope, Any?, GridItemSpan>,
    val items: List<Any?>,
) : Function2<LazyGridItemSpanScope, Int, GridItemSpan> {
    /**
     * Passes the grid's span scope through unchanged, so the span function can read the line span
     * limits; an out-of-range index throws.
     */
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan {
        return span.invoke(scope, items[index])
    }
}
