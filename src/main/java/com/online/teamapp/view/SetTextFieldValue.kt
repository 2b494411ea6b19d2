package com.online.teamapp.view

import androidx.compose.runtime.MutableState

internal class SetTextFieldValue(
    private val textFieldValue: MutableState<String>
) : (String) -> Unit {
    /**
     * Replaces the whole text with p1, without trimming or length checks.
     */
    override fun invoke(p1: String) {
        textFieldValue.value = p1
    }
}
