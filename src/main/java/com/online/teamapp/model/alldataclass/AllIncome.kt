/*
 * Holds one income record: the earning user, who it came from and at what level, the task and its
 * coin value, withdrawal details, and the task date.
 */
package com.online.teamapp.model.alldataclass

import com.google.firebase.Timestamp

/**
 * Every property defaults to null, so the class can be built with no arguments and any field may
 * be absent.
 */
data class AllIncome(
    val documentId: String? = null,
    val userEmail: String? = null,
    val userName: String? = null,
    val fromIncomeEmail: String? = null,
    val fromIncomeUserName: String? = null,
    val fromIncomeLevel: Int? = null,
    val taskId: String? = null,
    val taskName: String? = null,
    val taskCoin: Double? = null,

    val withdrawalStatus: WithdrawalStatus? = null,
    val withdrawalTds: Double? = null,
    val withdrawalFinalAmount: Double? = null,
    val withdrawalTxnId: String? = null,
    val taskDate: Timestamp? = null
)
