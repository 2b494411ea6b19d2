/*
 * Immutable record of one user's profile, role and account flags, with registration time as a
 * Firebase Timestamp.
 */
package com.online.teamapp.model.alldataclass

import com.google.firebase.Timestamp

/**
 * Every property has a default, so Kotlin generates a no-argument constructor.
 */
data class UserData(
    val userType: UserType = UserType.User,
    val userUId : String? = null,
    val userName : String?=null,
    val userEmail : String?=null,
    val emailVerified : Boolean = false,
    val userImage : String?=null,
    val userImagePath: String? = null,
    val userDateOfBirth : String?=null,
    val userPhoneNumber : String?=null,
    val dateOfRegistration: Timestamp? = null,
    val userVerified : Boolean = false,
    val adminPin : String?=null,
    val userBlocked: Boolean? = false,
)
