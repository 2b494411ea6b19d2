/*
 * Shows a plain "Close" label with default text styling; its RowScope receiver means it can only
 * be called inside a Row.
 */
package com.online.teamapp.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Suppress("UnusedReceiverParameter")
@Composable
fun RowScope.WhackAMoleCloseLabel() {
    Text(text = "Close")
}
