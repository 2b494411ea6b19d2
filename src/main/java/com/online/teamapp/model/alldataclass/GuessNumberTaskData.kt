/*
 * Describes a guess-number coin entry with its coin value, adder's email and name, and Timestamp;
 * every field defaults to null.
 */
package com.online.teamapp.model.alldataclass

import com.google.firebase.Timestamp

data class GuessNumberTaskData(
    val documentId: String? = null,
    val guessNumberCoin: Int? = null,
    val adderUserEmail: String? = null,
    val adderUserName: String? = null,
    val date: Timestamp? = null
)
