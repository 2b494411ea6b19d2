/*
 * Draws a post's comment sheet as a Compose Scaffold, with a top bar built from the post, a bottom
 * bar given the shared text field state, view models and context, and a body of comments. The body
 * counts the comments whose postId matches the post's documentId. With none it shows a centred
 * placeholder, and otherwise a LazyColumn filled by CommentListContent. All state comes in through
 * the constructor, so the caller owns the text, the scroll position and the lists, and reading
 * their values here recomposes the sheet when they change.
 */
package com.online.teamapp.view

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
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

/**
 * post may be null, and then the filter keeps only comments whose postId is also null.
 */
internal class PostsSheetContent(
    private val post: PostUpdate?,
    private val textFieldValue: MutableState<String>,
    private val userPostViewModel: PostUpdateViewModel,
    private val getUserData: State<UserData?>,
    private val notificationViewModel: NotificationViewModel,
    private val context: Context,
    private val getAllCommentByComment: State<List<CommentUpdate>>,
    private val listState: LazyListState,
    private val getAllUserData: State<List<UserData>?>,
    private val firebaseAuth: FirebaseAuth
) {

    @Composable
    operator fun invoke(scope: ColumnScope) {
        // Scaffold hands its inner padding to the body as it, and the list applies it so items are
        // not drawn under the bars.
        Scaffold(
            topBar = { PostTopBarContent(post = post)() },
            bottomBar = PostBottomBarContent(
                post = post,
                textFieldValue = textFieldValue,
                userPostViewModel = userPostViewModel,
                getUserData = getUserData,
                notificationViewModel = notificationViewModel,
                context = context
            )
        ) {
            // Only the comments that belong to this post are counted
            if (getAllCommentByComment.value.filter { it?.postId == post?.documentId }.size.toString() <= "0") {
                // The count is compared as a string, character by character: a size of 0 gives "0"
                // and lands here, while 12 gives "12", whose leading '1' sorts after '0', so the
                // list is shown.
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
                        modifier = Modifier
                            .alpha(0.5f),
                        color = MaterialTheme.colorScheme.primary,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            } else {
                // The interop connection forwards nested scroll to a View-based parent, so the
                // list and its container can share drags. CommentListContent receives the
                // unfiltered comment state together with the post.
                LazyColumn(
                    modifier = Modifier
                        .padding(it)
                        .nestedScroll(rememberNestedScrollInteropConnection()),
                    state = listState,
                    content = CommentListContent(
                        getAllCommentByComment,
                        post,
                        getAllUserData,
                        firebaseAuth,
                        userPostViewModel,
                        context
                    )
                )
            }
        }
    }

}
