/*
 * Describes a gift task's work and coin value, plus the adding user's email, name and a date.
 */
package com.online.teamapp.model.alldataclass

import com.google.firebase.Timestamp

data class GiftTaskData(
    val documentId :  String ?= null,
    val giftWork : String ?= null,
    val giftCoin : Int ?= null,
    val adderUserEmail : String ?= null,
    val adderUserName : String ?= null,
    val date: Timestamp?= null
)
