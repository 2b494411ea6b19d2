/*
 * Click handler that always closes the bottom sheet by setting its flag to false.
 */
package com.online.teamapp.view

import androidx.compose.runtime.MutableState

class CloseBottomSheet(
    private val openBottomSheet: MutableState<Boolean>
) : () -> Unit  {
    override fun invoke() {
        openBottomSheet.value = false
    }
}
