/*
 * Holds a post comment record with author fields, a Firebase Timestamp date and a nullable check
 * flag.
 */
package com.online.teamapp.model.alldataclass

import com.google.firebase.Timestamp

/**
 * Every property defaults to null, so a no-argument constructor exists for object mapping.
 */
data class CommentUpdate(
    val documentId: String? = null,
    val postId: String? = null,
    val postComment: String? = null,
    val userEmail: String? = null,
    val userName: String? = null,
    val commentDate: Timestamp? = null,
    val checkComment: Boolean? = null,
)
