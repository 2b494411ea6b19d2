/*
 * Describes a daily bonus offer by its work text and coin amount, with the adding user and a
 * Firebase Timestamp date.
 */
package com.online.teamapp.model.alldataclass

import com.google.firebase.Timestamp

data class DailyBonusTaskData(
    val documentId: String? = null,
    val dailyBonusWork: String? = null,
    val dailyBonusCoin: Int? = null,
    val adderUserEmail: String? = null,
    val adderUserName: String? = null,
    val date: Timestamp? = null,
)
