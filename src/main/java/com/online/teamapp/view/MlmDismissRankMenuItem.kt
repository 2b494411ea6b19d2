/*
 * Invoking it sets the shared openMenu3 flag to false, hiding whatever menu reads it.
 */
package com.online.teamapp.view

import androidx.compose.runtime.MutableState

internal class MlmDismissRankMenuItem(val openMenu3: MutableState<Boolean>)

internal operator fun MlmDismissRankMenuItem.invoke() {
    openMenu3.value = false
}
