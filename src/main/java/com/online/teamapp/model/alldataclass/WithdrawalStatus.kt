/*
 * Lists the three states a withdrawal can be in, in declaration order.
 */
package com.online.teamapp.model.alldataclass

enum class WithdrawalStatus {
    Pending,
    Success,
    Return
}
