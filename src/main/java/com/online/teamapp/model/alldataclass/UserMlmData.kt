package com.online.teamapp.model.alldataclass

//profile performance data
data class UserMlmData(
    val userEmail: String? = null,
    val yourCompanyName: String? = null,
    val yourMonthlyEarning: String? = null,
    val yourRank: String? = null,
    val yourTotalTeam: String? = null,
    val userAboutUs: String? = null,
)
