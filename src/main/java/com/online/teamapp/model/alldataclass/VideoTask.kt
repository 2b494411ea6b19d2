package com.online.teamapp.model.alldataclass

import com.google.firebase.Timestamp

//video watching task of a user
data class VideoTask(
    val documentId: String? = null,
    val userEmail: String? = null,
    val userName: String? = null,
    val userTaskDate: Timestamp? = null,
    val videoId: String? = null,
    val videoType: String? = null,
    val videoLink: String? = null,
    val videoWork: String? = null,
    val videoCoin: Int? = null,
    val taskStatus: Boolean? = null
)
