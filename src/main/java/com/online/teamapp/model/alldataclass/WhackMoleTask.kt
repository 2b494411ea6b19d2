/*
 * Records a user's whack-mole task: the user, the task time, a bonus id and coin amount, and a
 * status flag; every field defaults to null.
 */
package com.online.teamapp.model.alldataclass

import com.google.firebase.Timestamp

data class WhackMoleTask(
    val documentId: String? = null,
    val userEmail: String? = null,
    val userName: String? = null,
    val userTaskDate: Timestamp? = null,
    val whackMoleBonusId: String? = null,
    val whackMoleBonusCoin: Int? = null,
    val taskStatus: Boolean? = null
)
