/*
 * Sets the shared open flag to false on every call, which closes the bottom sheet.
 */
package com.online.teamapp.view

import androidx.compose.runtime.MutableState

internal class CloseBottomSheetAction(private val openBottomSheet: MutableState<Boolean>) :
    () -> Unit {
    override fun invoke() {
        openBottomSheet.value = false
    }
}
