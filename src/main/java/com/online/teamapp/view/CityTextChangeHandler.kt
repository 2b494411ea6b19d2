/*
 * Keeps a text field's state string within 30 characters; a longer edit leaves the previous value
 * as it was instead of cutting it short.
 */
package com.online.teamapp.view

import androidx.compose.runtime.MutableState

class CityTextChangeHandler(
    private val userState: MutableState<String>
) : (String) -> Unit {
    override fun invoke(value: String) {
        // Input longer than 30 characters is ignored
        if (value.length <= 30) {
            userState.value = value
        }
    }
}
