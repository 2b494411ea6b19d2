/*
 * Callback that closes the profile bottom sheet by writing false to the state flag that keeps it
 * open.
 */
package com.online.teamapp.view

import androidx.compose.runtime.MutableState

class ProfileBottomSheetCloseAction(private val profileBottomSheetOpenDelegate: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        profileBottomSheetOpenDelegate.value = false
    }
}
