/*
 * Filters typed text into the shared mobile-number state.
 */
package com.online.teamapp.view

import android.text.TextUtils
import androidx.compose.runtime.MutableState

internal class MobileNumberInputHandler(private val userMobileNumber: MutableState<String>) :Function1<String, Unit> {
    public override operator fun invoke(userInput: String) {
        // Accept only digits, at most 10 of them
        if (userInput.length <= 10 && TextUtils.isDigitsOnly(userInput)) {
            // E.g. "98765" is stored, while "98765a" or 11 digits are ignored; an empty string
            // passes isDigitsOnly, so clearing the field works.
            userMobileNumber.value = userInput
        }
    }
}
