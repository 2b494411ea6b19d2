package com.online.teamapp.model.alldataclass

import com.google.firebase.Timestamp

//single chat message between two users
data class UsersChatsData(
    val documentId: String? = null,
    val senderId: String? = null,
    val receiverId: String? = null,
    val chatsMessage: String? = null,
    val chatsTime: Timestamp? = null,
    val chatRead: Boolean? = false,
    val imageUrls: String? = null,
    val imagePath: String? = null,
    val pdfUrls: String? = null,
    val pdfPath: String? = null
)
