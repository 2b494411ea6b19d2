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
    var lambda_1 = @Composable {
        // The label uses primary while lambda_2 tints its icon tertiary, so the two can differ in
        // color.
        Text(
            text = "Back",
            color = MaterialTheme.colorScheme.primary,
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold
        )
    }

    @JvmField
    var lambda_2 = @Composable {
        Icon(
            imageVector = Icons.Default.ArrowCircleLeft,
            contentDescription = "",
            tint = MaterialTheme.colorScheme.tertiary
        )
    }

    /**
     * Typed with a RowScope receiver, so it fits only RowScope content slots. The other lambdas
     * take no receiver.
     */
    @JvmField
    var lambda_3: @Composable RowScope.() -> Unit = {
        Text(
            text = "Close"
        )
    }
}
