/*
 * Returns a tap callback that ignores the tap position and clears focus.
 */
package com.online.teamapp.view

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.geometry.Offset

fun clearFocusOnTap(
    focusManager: FocusManager
): (Offset) -> Unit = {
    focusManager.clearFocus()
}
