/*
 * Records a chat's sender, receiver and start time; deleteChatStates defaults to UserChat.On
 * rather than null.
 */
package com.online.teamapp.model.alldataclass

data class StartUserChat(
    val receiverEmail: String? = null,
    val receiverName: String? = null,
    val senderEmail: String? = null,
    val senderName: String? = null,
    val chatStartTime: com.google.firebase.Timestamp? = null,
    val deleteChatStates: UserChat? = UserChat.On,
)
