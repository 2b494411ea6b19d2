/*
 * Provides a reusable DrawScope callback, for use with drawBehind, that strokes a coloured border
 * with the given Dp width across the full width of whatever it decorates.
 */
package com.online.teamapp.view

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp

// Draws a line along the top edge of the drawing area.
internal class TopBorderDrawer(
    private val borderWidth: Dp,
    private val color: Color
) : (DrawScope) -> Unit {
    override fun invoke(drawBehind: DrawScope) {
        // The Dp width is converted to pixels with the scope's density, so 2.dp at density 3 gives
        // a 6px stroke. The stroke is centred on y = 0, so half of it lies above the drawing area.
        val borderHeight = with(drawBehind) { borderWidth.toPx() }
        drawBehind.drawLine(
            color = color,
            start = Offset.Zero,
            end = Offset(drawBehind.size.width, 0F),
            strokeWidth = borderHeight
        )
    }
}
