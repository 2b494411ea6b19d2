/*
 * Records one user's like flag on a post, with likeDate kept as a String.
 */
package com.online.teamapp.model.alldataclass

data class LikeUpdate(
    val postId: String? =null,
    val documentId: String? =null,
    val postLike:Boolean? =null,
    val userEmail:String? =null,
    val likeDate:String?=null
)
