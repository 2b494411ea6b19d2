/*
 * Flips openMenu3 on each call, so two calls in a row restore its original state.
 */
package com.online.teamapp.view

import androidx.compose.runtime.MutableState

internal class MlmToggleRankMenu(val openMenu3: MutableState<Boolean>)

internal operator fun MlmToggleRankMenu.invoke() {
    openMenu3.value = !openMenu3.value
}
