/*
 * Clears the caller-owned profile sheet flag; Compose readers of it then recompose.
 */
package com.online.teamapp.view

import androidx.compose.runtime.MutableState

internal fun ProfileSheetDismiss(profileBottomSheetOpen: MutableState<Boolean>) {
    profileBottomSheetOpen.value = false
}
