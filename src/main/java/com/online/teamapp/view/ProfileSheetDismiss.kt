package com.online.teamapp.view

import androidx.compose.runtime.MutableState

/**
 * This only clears the shared flag. Composables that read profileBottomSheetOpen recompose.
 */
context(profileBottomSheetOpen: MutableState<Boolean>)internal fun ProfileSheetDismiss() {
    profileBottomSheetOpen.value = false
}
