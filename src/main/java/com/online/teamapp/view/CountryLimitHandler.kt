/*
 * Limits the country field to at most 30 characters.
 */
package com.online.teamapp.view

import androidx.compose.runtime.MutableState

class CountryLimitHandler(private val userCountry: MutableState<String>) : (String) -> Unit {
    override fun invoke(data: String) {
        // Input that is too long is ignored and the field keeps its previous value, so 30
        // characters are accepted and 31 change nothing.
        if (data.length <= 30) {
            userCountry.value = data
        }
    }
}
