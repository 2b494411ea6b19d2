/*
 * Holds a social media item's type, link, work text and coin count, with the adder's email, name
 * and timestamp.
 */
package com.online.teamapp.model.alldataclass

data class SocialMediaTaskData(
    val documentId: String? = null,
    val socialMediaType: String? = null,
    val socialMediaLink: String? = null,
    val socialMediaWork: String? = null,
    val socialMediaCoin: Int? = null,
    val adderUserEmail: String? = null,
    val adderUserName: String? = null,
    val date: com.google.firebase.Timestamp? = null,
)
