/*
 * Builds the rows of a chat list inside a lazy list: a search field first, then either a not-found
 * row or one row per chat whose name matches the search text. ChatsScreen6 is a function object
 * taking a LazyListScope, so it can serve as a lazy list's content lambda. Filtering reads
 * textFieldValue each time invoke runs, so the rows follow the current search text.
 */
package com.online.teamapp.view

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController

import com.google.firebase.auth.FirebaseAuth
import com.online.teamapp.model.alldataclass.StartUserChat
import com.online.teamapp.model.alldataclass.UserData
import com.online.teamapp.model.alldataclass.UsersChatsData
import com.online.teamapp.model.shareviewmodel.UserChatsShareViewModel
import com.online.teamapp.viewmodel.UserChatsViewModel

import java.util.Locale

import kotlinx.coroutines.CoroutineScope

internal class ChatsScreen6 (private  val getStartChats:List<StartUserChat>,
                           private val textFieldValue:MutableState<String>,
                            private val lastMessage: State<List<UsersChatsData>>,
                            private  val chatOpenBottomSheetOpen:MutableState<Boolean>,
                            private val chatShareViewModel: UserChatsShareViewModel,
                            private val currentUserEmail: String?,
                            private val coroutine: CoroutineScope,
                            private val unReadChats: State<List<UsersChatsData>>,
                            private val userChatsViewModel: UserChatsViewModel,
                            private val firebaseAuth: FirebaseAuth,
                            private val getAllUserData: State<List<UserData>?>,
                            private val navController: NavHostController): (LazyListScope)->Unit{
    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.item(key = null, contentType = null) { SearchFieldItem(textFieldValue) }
        // Chats whose sender or receiver name contains the search text
        val list: List<StartUserChat> = getStartChats.filter {
            // Matching ignores case (Locale.ROOT) and surrounding spaces, and a null name never
            // matches. An empty search text matches every chat with at least one non-null name.
            // Example: " Ann " becomes "ann" and matches sender "Joanna".
            it.senderName?.lowercase(Locale.ROOT)
                ?.contains(textFieldValue.value.trim().lowercase(Locale.ROOT)) == true ||
                    it.receiverName?.lowercase(Locale.ROOT)
                        ?.contains(textFieldValue.value.trim().lowercase(Locale.ROOT)) == true
        }
        // When nothing matches, a single not-found row from ChatsScreenSingletons is shown instead
        // of chat rows.
        if (list.isEmpty()){
            lazyListScope.item(key = null, contentType = null, content = ChatsScreenSingletons.chatNotFoundText)
        }else{
            // These locals refer to the same objects as the fields and are what the items lambda
            // below captures.
            val rememberLastMessage = lastMessage
            val rememberChatOpenBottomSheetOpen = chatOpenBottomSheetOpen
            val rememberChatShareViewModel = chatShareViewModel
            val rememberCurrentUserEmail = currentUserEmail
            val rememberCoroutine = coroutine
            val rememberUnReadChats = unReadChats
            val rememberUserChatsViewModel = userChatsViewModel
            val rememberFirebaseAuth = firebaseAuth
            val getTotalUserData = getAllUserData
            val rememberNavController = navController
            // With key null, rows are identified by position. Each row is passed the whole
            // filtered list plus its index, and ChatsListItemContent is then invoked with the item
            // scope and that index.
            lazyListScope.items(count = list.size, key = null) { index -> ChatsListItemContent(list, rememberLastMessage, rememberChatOpenBottomSheetOpen, rememberChatShareViewModel, rememberCurrentUserEmail, rememberCoroutine, rememberUnReadChats, rememberUserChatsViewModel, rememberFirebaseAuth, getTotalUserData, rememberNavController)(this, index) }
        }
        }
}
