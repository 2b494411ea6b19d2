/*
 * Holds a post's author name and email, document id, image and path, text and time, each
 * defaulting to null.
 */
package com.online.teamapp.model.alldataclass

import com.google.firebase.Timestamp

data class PostUpdate(
    val userEmail: String?=null,
    val userName: String?=null,
    val documentId: String?=null,
    val postImage: String?=null,
    val postImagePath: String?=null,
    val postText: String?=null,
    val postTime: Timestamp?=null
)
