/*
 * Pairs a user's email, name and timestamp with a social media item's fields and a status flag;
 * every field defaults to null.
 */
package com.online.teamapp.model.alldataclass

data class SocialMediaTask (
    val documentId: String? = null,
    val userEmail: String? = null,
    val userName: String? = null,
    val userTaskDate: com.google.firebase.Timestamp? = null,

    val socialMediaId: String? = null,
    val socialMediaType: String? = null,
    val socialMediaLink: String? = null,
    val socialMediaWork: String? = null,
    val socialMediaCoin: Int? = null,
    val taskStatus: Boolean? = null,
)
