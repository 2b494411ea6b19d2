/*
 * Builds the content of a lazy post feed in a fixed order: a composer entry, the filter chips,
 * then a loading spinner, an empty-feed message, or one row per post. The class owns none of this
 * state; it captures the state holders, view models, navigation controller and callbacks and
 * forwards them to the composer, the chips and each post row. Posts arrive already filtered as a
 * plain list, so showing a different set of posts needs a new instance, while the State holders
 * are read whenever their items compose.
 */
package com.online.teamapp.view

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController

import com.google.firebase.auth.FirebaseAuth
import com.online.teamapp.R
import com.online.teamapp.model.alldataclass.BlockedUsers
import com.online.teamapp.model.alldataclass.CommentUpdate
import com.online.teamapp.model.alldataclass.FollowUserRequest
import com.online.teamapp.model.alldataclass.LikeUpdate
import com.online.teamapp.model.alldataclass.PostUpdate
import com.online.teamapp.model.alldataclass.PostView
import com.online.teamapp.model.alldataclass.UserData
import com.online.teamapp.model.shareviewmodel.UserChatsShareViewModel
import com.online.teamapp.viewmodel.NotificationViewModel
import com.online.teamapp.viewmodel.PostUpdateViewModel
import com.online.teamapp.viewmodel.UserChatsViewModel
import com.online.teamapp.viewmodel.UserDataViewModel
import com.online.teamapp.viewmodel.UserFollowViewModel

/**
 * Every constructor value is passed through unchanged; only isLoading and filteredPosts decide
 * which branch of the feed is emitted.
 */
private class PostsLazyListContent(
    private val isLoading: MutableState<Boolean>,
    private val filteredPosts: List<PostUpdate>,
    private val addPostOpen: MutableState<Boolean>,
    private val textFieldValue: MutableState<String>,
    private val keyboardController: SoftwareKeyboardController,
    private val allPostChipSelected: MutableState<Boolean>,
    private val followingChipSelected: MutableState<Boolean>,
    private val selfPostChipSelected: MutableState<Boolean>,
    private val getAllBlockedUserData: State<List<BlockedUsers>>,
    private val navController: NavHostController,
    private val chatShareViewModel: UserChatsShareViewModel,
    private val getAllUserData: State<List<UserData>>,
    private val getUserFollowingData: State<List<FollowUserRequest>>,
    private val getUserFollowersData: State<List<FollowUserRequest>>,
    private val firebaseAuth: FirebaseAuth,
    private val userFollowDataViewModel: UserFollowViewModel,
    private val getUserData: State<UserData?>,
    private val notificationViewModel: NotificationViewModel,
    private val userChatsViewModel: UserChatsViewModel,
    private val context: Context,
    private val openBlockedList: MutableState<Boolean>,
    private val userPostViewModel: PostUpdateViewModel,
    private val isRefreshing: MutableState<Boolean>,
    private val alertBox: MutableState<Boolean>,
    private val userDataViewModel: UserDataViewModel,
    private val getAllLikeByLike: State<List<LikeUpdate>>,
    private val formattedDate: () -> String,
    private val getAllCommentByComment: State<List<CommentUpdate>>,
    private val getAllPostView: State<List<PostView>>,
) : (LazyListScope) -> Unit {
    // Runs inside the lazy list builder, so it only registers entries; their composables run
    // later, when each entry is laid out.
    override fun invoke(lazyListScope: LazyListScope) {
        // The value returned by PostComposer is invoked with the item scope, so the composer draws
        // inside this first entry.
        lazyListScope.item {
            PostComposer(
                addPostOpen,
                textFieldValue,
                keyboardController
            )(this)

        }
        // Called before the branch below, so whatever the chips add comes ahead of the spinner,
        // the message or the posts in every case.
        lazyListScope.FilterChipsItem(
            allPostChipSelected,
            followingChipSelected,
            selfPostChipSelected
        )

        // Loading is checked first, so an empty list during loading shows the loader rather than
        // the empty message.
        if (isLoading.value) {
            // While loading, the spinner replaces all post rows, even if the list already holds
            // posts.
            lazyListScope.item { CircularProgressIndicator() }
        } else {
            // Once loading is done, an empty filtered list yields a single message entry instead
            // of zero rows.
            if (filteredPosts.isEmpty()) {
                lazyListScope.item { Text(text = stringResource(R.string.there_no_post_available)) }
            } else {
                // The key is null, so rows are identified by position. Content types come from
                // DefaultItemContentType, so every row reports null and all rows share one type.
                // For example, three posts register indices 0, 1 and 2, and any per-row state
                // stays tied to those positions if the posts are reordered.
                lazyListScope.items(
                    filteredPosts.size,
                    null,
                    ItemContentTypeLookup(DefaultItemContentType, filteredPosts)
                ) { index ->
                    val post = filteredPosts[index]
                    // Each row gets the whole filtered list together with its index, plus the
                    // shared state holders and view models. The returned value is invoked with the
                    // item scope and the index.
                    PostItemContent(
                        filteredPosts,
                        getAllBlockedUserData,
                        navController,
                        chatShareViewModel,
                        getAllUserData,
                        getUserFollowingData,
                        getUserFollowersData,
                        firebaseAuth,
                        userFollowDataViewModel,
                        getUserData,
                        notificationViewModel,
                        userChatsViewModel,
                        context,
                        openBlockedList,
                        userPostViewModel,
                        isRefreshing,
                        alertBox,
                        userDataViewModel,
                        getAllLikeByLike,
                        formattedDate,
                        getAllCommentByComment,
                        textFieldValue,
                        getAllPostView
                    )(this, index)
                }
            }
        }


    }
}
