/*
 * Models one follow request from sender to receiver, identified by email and name, with its date,
 * status and follow-back flags.
 */
package com.online.teamapp.model.alldataclass

import com.google.firebase.Timestamp

/**
 * All fields default to null, so a no-argument constructor exists.
 */
data class FollowUserRequest(
    val documentId: String ?= null,
    val receiverEmail: String ?= null,
    val receiverName: String ?= null,
    val senderEmail: String ?= null,
    val senderName: String ?= null,
    val followDate: Timestamp ?= null,
    val followStatus: FollowStatus ?= null,
    val userFollowBack: Boolean ?= null,
    val checkConditionForFollowBack: Boolean ?= null
)
