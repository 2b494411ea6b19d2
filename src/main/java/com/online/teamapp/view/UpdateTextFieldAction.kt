/*
 * Writes each new string into the shared state, so a text field shows what was typed.
 */
package com.online.teamapp.view

import androidx.compose.runtime.MutableState

internal class UpdateTextFieldAction(private val textFieldValue: MutableState<String>) :
    (String) -> Unit {
    override fun invoke(it: String) {
        textFieldValue.value = it
    }
}
