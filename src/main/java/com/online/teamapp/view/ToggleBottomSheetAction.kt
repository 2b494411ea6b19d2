/*
 * Flips the shared open flag on each call, so the bottom sheet alternates between open and closed.
 */
package com.online.teamapp.view

import androidx.compose.runtime.MutableState

internal class ToggleBottomSheetAction(private val openBottomSheet: MutableState<Boolean>) :
    () -> Unit {
    override fun invoke() {
        openBottomSheet.value = !openBottomSheet.value
    }
}
