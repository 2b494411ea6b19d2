package com.online.teamapp.view

import androidx.compose.runtime.MutableState

/**
 * Accepts the new text only while it stays within 200 characters.
 */
internal class ValidatePostText(
    private val text: MutableState<String>,
) : (String) -> Unit {

    override fun invoke(input: String) {
        // Input over 200 characters is dropped whole, so a long paste leaves the text unchanged.
        if (input.length <= 200) {
            text.value = input
        }
    }

}
