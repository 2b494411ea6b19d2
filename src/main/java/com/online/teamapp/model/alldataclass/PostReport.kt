/*
 * Holds a reported post: its author's name and email, the post's ids, image, image path, text and
 * time, plus the report date.
 */
package com.online.teamapp.model.alldataclass

import com.google.firebase.Timestamp

/**
 * Only postReport defaults to false rather than null.
 */
data class PostReport(
    val userEmail: String?=null,
    val userName: String?=null,
    val documentId: String?=null,
    val postId: String?=null,
    val postImage: String?=null,
    val postImagePath: String?=null,
    val postText: String?=null,
    val postTime: Timestamp?=null,
    val reportDate: Timestamp?=null,
    val postReport:Boolean?=false
)
