/*
 * Immutable record of one registered user, including the up-line user it links to by email and
 * name.
 */
package com.online.teamapp.model.alldataclass

import com.google.firebase.Timestamp

/**
 * Every field defaults to null, so the class can be built with no arguments.
 */
data class RegisteredUser(
    val userUid: String? = null,
    val userEmail: String? = null,
    val userName: String? = null,
    val userLevel: Int? = null,
    val upLineUserEmail: String? = null,
    val upLineUserName: String? = null,
    val joinDate: Timestamp? = null
    )
