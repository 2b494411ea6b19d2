/*
 * Holds one video task record; every field is nullable with a null default, so a no-argument
 * instance can be built.
 */
package com.online.teamapp.model.alldataclass

import com.google.firebase.Timestamp

data class VideoTaskData(
    val documentId: String? = null,
    val videoType: String? = null,
    val videoLink: String? = null,
    val videoWork: String? = null,
    val videoCoin: Int? = null,
    val date: Timestamp? = null
)
