/*
 * A change callback that writes each new text into the shared search state.
 */
package com.online.teamapp.view

import androidx.compose.runtime.MutableState

internal class SetSearchText(private val textFieldValue: MutableState<String>) : (String)-> Unit{
    override fun invoke(it: String) {textFieldValue.value = it }
}
