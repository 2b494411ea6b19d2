/*
 * Immutable record of a sliding-block coin amount, who added it and when.
 */
package com.online.teamapp.model.alldataclass

import com.google.firebase.Timestamp

/**
 * Nullable defaults let this be built with no arguments.
 */
data class SlidingBlockTaskData(
    val documentId: String? = null,
    val slidingBlockCoin: Int? = null,
    val adderUserEmail: String? = null,
    val adderUserName: String? = null,
    val date: Timestamp? = null
    )
