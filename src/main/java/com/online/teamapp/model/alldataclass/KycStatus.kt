/*
 * Names the two KYC states a value can hold: Pending and Approved.
 */
package com.online.teamapp.model.alldataclass

enum class KycStatus {
    Pending,
    Approved
}
