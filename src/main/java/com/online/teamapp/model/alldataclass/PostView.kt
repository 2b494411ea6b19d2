/*
 * Records a user's view of a post: post id, viewer email and name, a flag and a Timestamp.
 */
package com.online.teamapp.model.alldataclass

import com.google.firebase.Timestamp

data class PostView(
    val documentId:String?=null,
    val postId:String?=null,
    val postView: Boolean? = false,
    val postViewUserEmail:String?=null,
    val postViewUserName:String?=null,
    val viewDate: Timestamp? = null,
)
