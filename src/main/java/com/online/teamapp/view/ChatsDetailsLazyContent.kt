/*
 * Fills a lazy list with one chat bubble for each chat that the current user's email sent or
 * received, reading both states each time it runs.
 */
package com.online.teamapp.view

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.online.teamapp.model.alldataclass.UsersChatsData
import com.online.teamapp.viewmodel.UserChatsViewModel

private class ChatsDetailsLazyContent(
    private val getChats: State<List<UsersChatsData>>,
    private val getEmail: State<String>,
    private val userChatsViewModel: UserChatsViewModel,
    private val showDeleteDialog: MutableState<Boolean>,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyContent: LazyListScope) {
        // Only chats the current user sent or received.
        val filteredChats = getChats.value.filter { chat ->
            chat.senderId == getEmail.value || chat.receiverId == getEmail.value
        }

        // The second argument is true only when the user sent the chat; received chats get false.
        // Items have no explicit key, so the list tracks them by position.
        lazyContent.items(filteredChats) { chat ->
            ChatBubble(
                chat,
                chat.senderId == getEmail.value,
                userChatsViewModel,
                showDeleteDialog,
            )
        }
    }
}
