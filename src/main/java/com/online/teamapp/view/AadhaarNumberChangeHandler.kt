/*
 * Accepts a text edit into the Aadhaar state only if it has at most 12 characters, all digits;
 * empty passes, so clearing works.
 */
package com.online.teamapp.view

import android.text.TextUtils

import androidx.compose.runtime.MutableState

internal class AadhaarNumberChangeHandler(
    private val aadhaarCardNumber: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(value: String) {
        if (value.length <= 12 && TextUtils.isDigitsOnly(value)) {
            aadhaarCardNumber.value = value
        }
    }
}
