/*
 * Returns a change handler that stores text of at most 20 digits; any other input leaves the state
 * unchanged.
 */
package com.online.teamapp.view

import android.text.TextUtils
import androidx.compose.runtime.MutableState

private fun BankAccountInput(bankAccount: MutableState<String>) = { value: String ->
        if (value.length <= 20 && TextUtils.isDigitsOnly(value)) {
            bankAccount.value = value
        }
    }
