/*
 * Holds composable lambdas for a back control and a close label: a bold 15 sp "Back" text, a
 * circled left-arrow icon and a plain "Close" text. They are mutable @JvmField properties of one
 * object.
 */
package com.online.teamapp.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowCircleLeft
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

internal object ComposableSingletonsSlidingBlockPuzzleTaskScreenKt {
    @JvmField
    var backTitle = @Composable {
        // The label uses primary while backIcon tints its icon tertiary, so the two can differ in
        // color.
        Text(
            text = "Back",
            color = MaterialTheme.colorScheme.primary,
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold
        )
    }

    @JvmField
    var backIcon = @Composable {
        Icon(
            imageVector = Icons.Default.ArrowCircleLeft,
            contentDescription = "",
            tint = MaterialTheme.colorScheme.tertiary
        )
    }

    /**
     * Typed as a RowScope extension, so it can only be invoked with a RowScope receiver, such as a
     * Material button's content slot.
     */
    @JvmField
    var closeLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = "Close"
        )
    }
}
