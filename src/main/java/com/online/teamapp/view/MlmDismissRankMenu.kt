/*
 * Closes the rank menu by clearing the shared openMenu3 flag when invoked.
 */
package com.online.teamapp.view

import androidx.compose.runtime.MutableState

internal class MlmDismissRankMenu(val openMenu3: MutableState<Boolean>)

internal operator fun MlmDismissRankMenu.invoke() {
    openMenu3.value = false
}
