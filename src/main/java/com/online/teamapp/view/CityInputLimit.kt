package com.online.teamapp.view

import androidx.compose.runtime.MutableState

private class CityInputLimit(
    private val userCity: MutableState<String>,
) : (String) -> Unit {
    /**
     * A 31-character edit, including a paste, leaves the city text unchanged.
     */
    override fun invoke(value: String) {
        // Check the length of the text
        if (value.length <= 30) {// Update the state variable only if length is within limit
            userCity.value = value
        }
    }
}
