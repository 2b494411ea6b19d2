/*
 * Clears focus through the given FocusManager on every call, whatever tap offset it receives.
 */
package com.online.teamapp.view

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.geometry.Offset

private class ClearFocusOnTap(
    private val focusManager: FocusManager,
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        focusManager.clearFocus()
    }
}
