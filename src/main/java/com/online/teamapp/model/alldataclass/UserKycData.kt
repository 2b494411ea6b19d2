/*
 * Holds one user's identity documents, bank details and KYC status, with Firebase Timestamps for
 * when it was pending and approved.
 */
package com.online.teamapp.model.alldataclass

import com.google.firebase.Timestamp

/**
 * Every field defaults to null, so a no-argument constructor exists.
 */
data class UserKycData (
    val userEmail : String?=null,
    val userName : String?=null,
    val userPanCardNumber : String?=null,
    val userPanCardImage : String?=null,
    val userPanCardImagePath : String?=null,
    val userAadhaarCardNumber : String?=null,
    val userAadhaarCardImage : String?=null,
    val userAadhaarCardImagePath : String?=null,
    val userBankName : String?=null,
    val userBankAccount : String?=null,
    val userBankIFSCCode : String?=null,
    val kycStatus : KycStatus?=null,
    val kycPendingDate : Timestamp?=null,
    val kycApprovedDate : Timestamp?=null,
)
