/*
 * Holds one notification between two users, each identified by name and email, with its text,
 * viewed flag and Firebase timestamp.
 */
package com.online.teamapp.model.alldataclass

import com.google.firebase.Timestamp

/**
 * Every property defaults to null, so Kotlin also generates a no-argument constructor.
 */
data class Notification(
    val documentId: String? = null,
    val notificationSenderName:String?=null,
    val notificationSenderEmail:String?=null,
    val notificationReceiverName:String?=null,
    val notificationReceiverEmail:String?=null,
    val notificationText:String?=null,
    val notificationViewStatus:Boolean?=null,
    val notificationDate: Timestamp? = null

)
