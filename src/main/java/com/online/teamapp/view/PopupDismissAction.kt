/*
 * Builds a callback that closes a popup by clearing its shared flag.
 */
package com.online.teamapp.view

import androidx.compose.runtime.MutableState

internal fun PopupDismissAction(isPopup: MutableState<Boolean>) = { isPopup.value = false }
