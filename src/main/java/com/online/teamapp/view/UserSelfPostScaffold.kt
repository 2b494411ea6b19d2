/*
 * Draws the comment screen for one post as a Material 3 Scaffold: a post header on top, a comment
 * entry bar at the bottom, and a body that depends on the loaded comments. The caller builds the
 * class once with the post, shared states, view models and auth, then calls it like a function
 * inside a bottom sheet column. The body reads the comment state and shows either a "No Comment
 * Found!" placeholder or a lazy list of comments.
 */
package com.online.teamapp.view

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.google.firebase.auth.FirebaseAuth
import com.online.teamapp.R
import com.online.teamapp.model.alldataclass.CommentUpdate
import com.online.teamapp.model.alldataclass.PostUpdate
import com.online.teamapp.model.alldataclass.UserData
import com.online.teamapp.viewmodel.NotificationViewModel
import com.online.teamapp.viewmodel.PostUpdateViewModel

internal class UserSelfPostScaffold(
    private val update: PostUpdate?,
    private val textFieldValue: MutableState<String>,
    private val userPostViewModel: PostUpdateViewModel,
    private val getUserData: State<UserData?>,
    private val notificationViewModel: NotificationViewModel,
    private val copyGetUserData: State<UserData?>,
    private val context: Context,
    private val getAllCommentByComment: State<List<CommentUpdate>>,
    private val listState: LazyListState,
    private val getAllUserData: State<List<UserData>?>,
    private val firebaseAuth: FirebaseAuth,
) {
    /**
     * As an operator, invoke lets callers write UserSelfPostScaffold(...)(scope). The comment
     * state is read inside the content lambda, so the body recomposes whenever that list changes.
     */
    @Composable
    operator fun invoke(bottomSheetScope: ColumnScope) {
        // Each bar builds a new helper object and calls it at once. The bottom bar shares
        // textFieldValue with the caller, so typed text survives recomposition.
        Scaffold(topBar = {
            PostTopBarContent(update)()
        }, bottomBar = {
            PostBottomBarContent(
                update,
                textFieldValue,
                userPostViewModel,
                copyGetUserData,
                notificationViewModel,
                context
            )()
        }, content = {
            val getAllCommentLoadData = getAllCommentByComment.value
            // Empty state when none of the loaded comments belong to this post
            if (getAllCommentLoadData.filter { it?.postId == update?.documentId }.size.toString() <= "0") {
                // The placeholder shows when no loaded comment has a postId equal to the post's
                // documentId. With 0 matches the string "0" <= "0" holds, while "3" or "12"
                // compares greater.
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.nodata),
                        contentDescription = ""
                    )
                    Text(
                        text = "No Comment Found!",
                        modifier = Modifier.alpha(0.5f),
                        color = MaterialTheme.colorScheme.primary,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            } else {
                // The caller owns listState, so it keeps the scroll position and can scroll the
                // list. padding(it) keeps rows clear of both bars. The interop connection passes
                // nested scroll events to a surrounding View-based parent.
                LazyColumn(
                    state = listState,
                    modifier = Modifier
                        .padding(it)
                        .nestedScroll(rememberNestedScrollInteropConnection())
                ) {
                    // The helper gets the whole State rather than a snapshot, plus the post, users
                    // and auth. It adds its items through the LazyListScope passed as this.
                    CommentListContent(getAllCommentByComment, update, getAllUserData, firebaseAuth, userPostViewModel, context)(this)
                }
            }
        })
    }
}
