/*
 * Holds one country name; it stays null unless a value is given.
 */
package com.online.teamapp.model.alldataclass

data class AllCountry(
    val countryName: String? = null
)
