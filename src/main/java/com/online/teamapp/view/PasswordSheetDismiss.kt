/*
 * Clears the caller-owned password sheet flag by setting it to false.
 */
package com.online.teamapp.view

import androidx.compose.runtime.MutableState

internal fun PasswordSheetDismiss(changePasswordBottomSheetOpen: MutableState<Boolean>) {
    changePasswordBottomSheetOpen.value = false
}
