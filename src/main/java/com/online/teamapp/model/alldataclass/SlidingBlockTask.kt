/*
 * Immutable record of one user's sliding-block task entry, with its bonus coins and status.
 */
package com.online.teamapp.model.alldataclass

import com.google.firebase.Timestamp

/**
 * All fields default to null, and taskStatus is a nullable Boolean, so null is distinct from
 * false.
 */
data class SlidingBlockTask(
    val documentId: String? = null,
    val userEmail: String? = null,
    val userName: String? = null,
    val userTaskDate: Timestamp? = null,
    val slidingBlockBonusId: String? = null,
    val slidingBlockBonusCoin: Int? = null,
    val taskStatus: Boolean? = null
)
