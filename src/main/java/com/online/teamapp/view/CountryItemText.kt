/*
 * Renders the name of one AllCountry entry as the text of a dropdown menu item.
 */
package com.online.teamapp.view

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import com.online.teamapp.model.alldataclass.AllCountry

class CountryItemText(private val country: AllCountry) {
    @Composable
    operator fun invoke() {
        Text(country.countryName.toString())
    }
}
