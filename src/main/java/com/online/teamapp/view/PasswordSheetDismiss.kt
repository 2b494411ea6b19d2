package com.online.teamapp.view

import androidx.compose.runtime.MutableState

/**
 * This only clears the shared flag. Composables that read changePasswordBottomSheetOpen recompose.
 */
context(changePasswordBottomSheetOpen: MutableState<Boolean>)internal fun PasswordSheetDismiss() {
    changePasswordBottomSheetOpen.value = false
}
