/*
 * Returns a change handler that stores up to 15 letters or digits, uppercased; other input is
 * dropped.
 */
package com.online.teamapp.view

import androidx.compose.runtime.MutableState

private fun BankIfscInput(bankIfsc: MutableState<String>) = { value: String ->
        if (value.length <= 15 && value.all { it.isLetterOrDigit() }) {
            bankIfsc.value = value.uppercase()
        }
    }
