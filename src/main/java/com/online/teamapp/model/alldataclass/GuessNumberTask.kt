/*
 * Holds one user's guess-number task record: the user's email and name, a Firebase Timestamp, a
 * bonus id with its coin amount, and a status flag.
 */
package com.online.teamapp.model.alldataclass

import com.google.firebase.Timestamp

data class GuessNumberTask(
    val documentId: String? = null,
    val userEmail: String? = null,
    val userName: String? = null,
    val userTaskDate: Timestamp? = null,
    val guessNumberBonusId: String? = null,
    val guessNumberBonusCoin: Int? = null,
    val taskStatus: Boolean? = null

)
