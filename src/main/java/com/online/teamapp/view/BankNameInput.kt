/*
 * Returns a change handler that stores up to 30 characters, uppercased; longer input is ignored.
 */
package com.online.teamapp.view

import androidx.compose.runtime.MutableState

private fun BankNameInput(bankName: MutableState<String>) = { value: String ->
        if (value.length <= 30) {
            bankName.value = value.uppercase()
        }
    }
