/*
 * Tap callback that ignores the tap position and only clears focus through the given FocusManager.
 */
package com.online.teamapp.view

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.geometry.Offset

internal class UpdateMlmDataFocusClear(
    private val focusManager: FocusManager
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        focusManager.clearFocus()
    }
}
