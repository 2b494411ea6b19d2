/*
 * Click handler for a country item: it puts the chosen country's name into the country field, then
 * closes the dropdown.
 */
package com.online.teamapp.view

import androidx.compose.runtime.MutableState

import com.online.teamapp.model.alldataclass.AllCountry

class CountrySelectAction(
    private val userCountry: MutableState<String>,
    private val country: AllCountry,
    private val openMenu: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        userCountry.value = country.countryName.toString()
        openMenu.value = false
    }
}
