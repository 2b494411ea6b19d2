/*
 * Maps a list index to the key computed for the chat at that index.
 */
package com.online.teamapp.view

import com.online.teamapp.model.alldataclass.UsersChatsData

private class ChatItemKeyAtIndex(
    private val key: (UsersChatsData) -> Any,
    private val chats: List<UsersChatsData>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(chats[index])
}
