/*
 * Builds the contents of the all-users lazy list. A search bar is always the first item. After it
 * comes either one empty-state item or one row per user matching the search text.
 * AllUserListContent is applied to a LazyListScope and reads both states each time it runs. Each
 * row is a new AllUserItemContent over the filtered list.
 */
package com.online.teamapp.view

import android.content.Context

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController

import com.google.firebase.auth.FirebaseAuth
import com.online.teamapp.model.alldataclass.FollowUserRequest
import com.online.teamapp.model.alldataclass.UserData
import com.online.teamapp.model.shareviewmodel.UserChatsShareViewModel
import com.online.teamapp.viewmodel.NotificationViewModel
import com.online.teamapp.viewmodel.UserChatsViewModel
import com.online.teamapp.viewmodel.UserFollowViewModel

class AllUserListContent(
    private val getAllUserDataRandomized: State<List<UserData>>,
    private val textFieldValue: MutableState<String>,
    private val getUserData: State<UserData?>,
    private val navController: NavHostController,
    private val chatShareViewModel: UserChatsShareViewModel,
    private val firebaseAuth: FirebaseAuth,
    private val getUserFollowingData: State<List<FollowUserRequest>>,
    private val getUserFollowersData: State<List<FollowUserRequest>>,
    private val userFollowDataViewModel: UserFollowViewModel,
    private val userChatsViewModel: UserChatsViewModel,
    private val notificationViewModel: NotificationViewModel,
    private val context: Context,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope1: LazyListScope) {

        // Because the search bar is a list item, it scrolls away with the rows.
        lazyListScope1.item {
            SearchBarItem(
                textFieldValue,
                getUserData,
                navController,
                chatShareViewModel,
                firebaseAuth
            )
        }
        val allUserRandom = getAllUserDataRandomized.value
        // For example, "  Ann " becomes "ann" and matches the name "Joanna". An empty query is
        // contained in every string, so all users with a non-null name or e-mail are kept.
        val searchQuery = textFieldValue.value.trim().lowercase()
        // Keep users whose name or e-mail contains the search text
        val filterAllUser = allUserRandom.filter {item ->
            item?.userName?.lowercase()?.contains(searchQuery) == true ||
                    item?.userEmail?.lowercase()?.contains(searchQuery) == true
        }
        // The search bar stays visible above the empty-state message.
        if(filterAllUser.isEmpty()){
            lazyListScope1.item {
                NoDataUserFoundSearched()
            }
        }
        else{
            // Rows index into filterAllUser, the same list being counted, so the indexes always
            // match. A null key falls back to position-based keys. If the signed-in user matches
            // the search, that user still uses a slot but draws nothing.
            lazyListScope1.items(
                count = filterAllUser.size,
                key = null,
                contentType = AllUserItemsContentType(AllUserItemsNoContentType,filterAllUser),
                itemContent = { index -> AllUserItemContent(
                    filterAllUser,
                    firebaseAuth,
                    navController,
                    chatShareViewModel,
                    getUserFollowingData,
                    getUserFollowersData,
                    userFollowDataViewModel,
                    getUserData,
                    userChatsViewModel,
                    notificationViewModel,
                    context
                )(this, index) }
            )
        }
    }
}
