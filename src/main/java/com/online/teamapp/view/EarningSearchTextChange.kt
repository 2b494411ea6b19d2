/*
 * Writes each new string into the shared text state. When EarningSearchField is given the same
 * state, this decides whether its hint is shown.
 */
package com.online.teamapp.view

import androidx.compose.runtime.MutableState

class EarningSearchTextChange(
    private val textFieldValue: MutableState<String>
): (String) -> Unit {
    override fun invoke(newValue: String) {
        textFieldValue.value = newValue
    }
}
