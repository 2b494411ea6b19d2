/*
 * Records a blocked user's name and email, the blocker's email, the block date, and a blocked flag
 * that defaults to false.
 */
package com.online.teamapp.model.alldataclass

import com.google.firebase.Timestamp

data class  BlockedUsers(
    val blockedUserName: String? = null,
    val blockedUserEmail: String? = null,
    val blockedByUserEmail: String? = null,
    val blockedDate: Timestamp? = null,
    val blocked: Boolean = false
)
