/*
 * Holds one whack-a-mole task entry: its coin amount, who added it, and a Firebase timestamp.
 */
package com.online.teamapp.model.alldataclass

import com.google.firebase.Timestamp

data class WhackAMoleTaskData(
    val documentId: String? = null,
    val whackMoleCoin: Int? = null,
    val adderUserEmail: String? = null,
    val adderUserName: String? = null,
    val date: Timestamp? = null
)
