/*
 * Value-change handler that copies each edited search text into the shared state, so its readers
 * recompose.
 */
package com.online.teamapp.view

import androidx.compose.runtime.MutableState

internal class SearchTextChange(private val textFieldValue: MutableState<String>) : (String) -> Unit {
    override fun invoke(text: String) {
        textFieldValue.value = text
    }
}
