/*
 * Deletes one chat message for both participants through the view model, then shows a short toast
 * right after the call, without waiting for or checking any result.
 */
package com.online.teamapp.view

import android.content.Context
import android.widget.Toast

import com.online.teamapp.model.alldataclass.UsersChatsData
import com.online.teamapp.viewmodel.UserChatsViewModel

internal class ChatBubbleDeleteAction(private val userChatsViewModel: UserChatsViewModel, private val chat: UsersChatsData, private val context: Context) {
    operator fun invoke() {
        // Each field goes through toString, so a null field arrives as the text "null"; documentId
        // fills both of the last two parameters.
        userChatsViewModel.deleteSingleChats(chat.senderId.toString(), chat.receiverId.toString(), chat.imagePath.toString(), chat.documentId.toString(), chat.documentId.toString())
        Toast.makeText(context, "Deleted Both Side", Toast.LENGTH_SHORT).show()
    }
}
