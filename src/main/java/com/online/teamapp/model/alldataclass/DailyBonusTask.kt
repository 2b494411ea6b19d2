/*
 * Records one user's daily bonus task: the bonus id, link, work text, coin amount and task date,
 * plus a status flag whose null differs from false.
 */
package com.online.teamapp.model.alldataclass

import com.google.firebase.Timestamp

data class DailyBonusTask(
    val documentId: String? = null,
    val userEmail: String? = null,
    val userName: String? = null,
    val userTaskDate: Timestamp? = null,
    val dailyBonusId: String? = null,
    val dailyBonusLink: String? = null,
    val dailyBonusWork: String? = null,
    val dailyBonusCoin: Int? = null,
    val taskStatus: Boolean? = null,
)
