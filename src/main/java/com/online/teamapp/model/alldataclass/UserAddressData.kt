/*
 * Pairs a user email with state, city and country, each nullable.
 */
package com.online.teamapp.model.alldataclass

data class UserAddressData(
    val userEmail:String? = null,
    val userState:String? = null,
    val userCity:String? = null,
    val userCountry:String? = null
)
