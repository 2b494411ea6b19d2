/*
 * Records one user's gift task: who did it and when, the gift's id, link, work and coin amount,
 * and a boolean status.
 */
package com.online.teamapp.model.alldataclass

import com.google.firebase.Timestamp

/**
 * Null defaults let it be built with no arguments.
 */
data class GiftTask(
    val documentId :  String ?= null,
    val userEmail : String ?= null,
    val userName : String ?= null,
    val userTaskDate: Timestamp?= null,
    val giftId : String ?= null,
    val giftLink : String ?= null,
    val giftWork : String ?= null,
    val giftCoin : Int ?= null,
    val taskStatus : Boolean ?= null
)
