package com.online.teamapp.view

import androidx.compose.runtime.MutableState

internal class SetTextFieldValue(
    private val textFieldValue: MutableState<String>
) : (String) -> Unit {
    /**
     * Replaces the whole text with newText, without trimming or length checks.
     */
    override fun invoke(newText: String) {
        textFieldValue.value = newText
    }
}
