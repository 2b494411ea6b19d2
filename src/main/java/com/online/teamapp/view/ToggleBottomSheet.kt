/*
 * Click handler that flips the bottom sheet flag between open and closed.
 */
package com.online.teamapp.view

import androidx.compose.runtime.MutableState

class ToggleBottomSheet (private val openBottomSheet: MutableState<Boolean>,):()->Unit{
    override fun invoke() {
        openBottomSheet.value = !openBottomSheet.value
    }

}
