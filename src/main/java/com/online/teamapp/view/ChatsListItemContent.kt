/*
 * Renders one chat row for a lazy list. The class implements the composable (LazyItemScope, Int)
 * function type, so it can be handed to the list as item content, with the list and the states
 * captured in its constructor. Each call looks up the StartUserChat at its index and works out the
 * partner's email. That email drives the unread count, the last-message lookup and opening the
 * chat through the shared view model. Avatar, name and last message are delegated to other
 * composables, while the row handles clicks and the badge.
 */
package com.online.teamapp.view

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Badge
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.google.firebase.auth.FirebaseAuth
import com.online.teamapp.model.alldataclass.StartUserChat
import com.online.teamapp.model.alldataclass.UserChat
import com.online.teamapp.model.alldataclass.UserData
import com.online.teamapp.model.alldataclass.UsersChatsData
import com.online.teamapp.model.shareviewmodel.UserChatsShareViewModel
import com.online.teamapp.viewmodel.UserChatsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * One conversation of the chat list: the partner's avatar, name, last message and unread count.
 * A hidden conversation draws nothing. A tap opens it and marks the partner's messages read; a
 * long press shows the hide button.
 */
internal class ChatsListItemContent(
    private val list: List<StartUserChat>,
    private val lastMessage: State<List<UsersChatsData>>,
    private val chatOpenBottomSheetOpen: MutableState<Boolean>,
    private val chatShareViewModel: UserChatsShareViewModel,
    private val currentUserEmail: String?,
    private val coroutine: CoroutineScope,
    private val unReadChats: State<List<UsersChatsData>>,
    private val userChatsViewModel: UserChatsViewModel,
    private val firebaseAuth: FirebaseAuth,
    private val getAllUserData: State<List<UserData>?>,
    private val navController: NavHostController
) : @Composable (LazyItemScope, Int) -> Unit {
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    override fun invoke(lazyItemScope: LazyItemScope, index: Int) {
        // The index must come from the same list that was captured; an index outside it throws.
        val item = list[index]
        // Returning here skips the remember below, so a deleted chat keeps no selection state. It
        // still takes an index in the lazy list, but draws nothing.
        if (item.deleteChatStates == UserChat.Deleted) return
        // A null current email becomes the string "null".
        val userEmail = currentUserEmail.toString()
        // The partner is whichever side is not the current user. For example, if a sends to b and
        // b is signed in, the partner is a, whichever direction the chat started in.
        val partnerEmail = (if (item.receiverEmail == userEmail) item.senderEmail else item.receiverEmail).toString()
        // Remembered by the item's place in composition with no key. The long press toggles it to
        // show or hide the hide button.
        val isSelected = remember { mutableStateOf(false) }
        // Counts only unread messages sent by the partner. For example, three unread messages from
        // a give a badge of 3.
        val unread = unReadChats.value.count { it.senderId == partnerEmail }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .combinedClickable(onLongClick = { isSelected.value = !isSelected.value }) {
                    // The partner's email goes to the shared view model before the sheet opens, so
                    // the chat sheet finds it when it composes.
                    chatShareViewModel.sendEmail(partnerEmail)
                    chatOpenBottomSheetOpen.value = true
                    // Runs in the captured scope, so the sheet opens without waiting for the
                    // unread messages to be marked read.
                    coroutine.launch { userChatsViewModel.updateUnreadChatsToRead(userEmail, partnerEmail) }
                }
                .padding(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Gets isSelected, so the long-press toggle decides what this part shows.
            ChatsScreenRowContent(isSelected, firebaseAuth, item, userEmail, userChatsViewModel, navController, chatShareViewModel, getAllUserData).Content()
            Column(modifier = Modifier.weight(1f).padding(start = 10.dp)) {
                ChatsSenderNameContent(item, userEmail, getAllUserData)
                // Takes the first message in lastMessage that involves the partner in either
                // direction, so the list's order decides which one appears. It passes null when
                // there is none.
                ChatLastMessageContent(lastMessage.value.firstOrNull { it.senderId == partnerEmail || it.receiverId == partnerEmail })
            }
            // The badge appears only for a count above 0.
            if (unread > 0) {
                Badge { Text(text = "$unread") }
            }
        }
    }
}
