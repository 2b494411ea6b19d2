/*
 * Clears focus on every tap; as a suspend function of PointerInputScope, it can serve directly as
 * a pointerInput block.
 */
package com.online.teamapp.view

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.PointerInputScope

class ChatsDetailsTapDetector(
    private val focusManager: FocusManager
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) {
        scope.detectTapGestures(onTap = { focusManager.clearFocus() })
    }

}
