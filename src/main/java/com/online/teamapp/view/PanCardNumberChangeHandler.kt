/*
 * Accepts an edit only if it is at most 10 letters or digits, and stores it uppercased; otherwise
 * the old value stays.
 */
package com.online.teamapp.view

import androidx.compose.runtime.MutableState

internal class PanCardNumberChangeHandler(
    private val panCardNumber: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(value: String) {
        if (value.length <= 10 && value.all { it.isLetterOrDigit() }) {
            panCardNumber.value = value.uppercase()
        }
    }
}
