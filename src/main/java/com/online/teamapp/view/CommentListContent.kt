/*
 * Renders a post's comments as rows inside a lazy list. The class is itself the list's content
 * function: it reads the shared comment state and draws a row only for comments whose postId
 * matches the given post's documentId. Each row is built from three top-level helpers that return
 * composable lambdas for the commenter's name, the comment text and the photo. Name and photo come
 * from the user-data state, matched on e-mail, with fallbacks when no profile matches. The
 * author's row also gets a delete button that calls the view model and reports the outcome with a
 * Toast.
 */
package com.online.teamapp.view

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.online.teamapp.R
import com.google.firebase.auth.FirebaseAuth
import com.online.teamapp.model.alldataclass.CommentUpdate
import com.online.teamapp.model.alldataclass.PostUpdate
import com.online.teamapp.model.alldataclass.UserData
import com.online.teamapp.viewmodel.PostUpdateViewModel

/**
 * Because the class implements (LazyListScope) -> Unit, an instance can be passed anywhere a
 * LazyColumn content lambda is expected.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal class CommentListContent(
    private val allCommentByComment: State<List<CommentUpdate>>,
    private val post: PostUpdate?,
    private val allUserData: State<List<UserData>?>,
    private val firebaseAuth: FirebaseAuth,
    private val userPostViewModel: PostUpdateViewModel,
    private val context: Context
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        // The comment list is read once per invoke, so count and the index lookups below use the
        // same snapshot.
        val commentList = allCommentByComment.value
        // One slot is made for every comment, not only matching ones, so non-matching slots stay
        // empty. For example, 5 comments with 2 on this post give 5 items but only 2 visible rows.
        // With key = null, items are identified by position.
        lazyColumn.items(
            count = commentList.size,
            key = null,
            contentType = { null }
        ) { index ->
            val comment = commentList[index]

            // Show only current post comments
            if (post?.documentId == comment.postId) {
                // If post is null, post?.documentId is null, so only comments whose postId is also
                // null are shown.
                ListItem(
                    headlineContent = commentHeadline(allUserData, comment),
                    supportingContent = commentSupporting(comment),
                    leadingContent = commentLeading(allUserData, comment),
                    trailingContent = {
                        // Only the comment's author gets the delete button; a missing e-mail is compared as "null"
                        if (comment.userEmail == firebaseAuth.currentUser?.email.toString()) {
                            // A click passes the comment's document id to deleteComment, and the
                            // callback's boolean picks which Toast appears. This code does not
                            // remove the row itself.
                            IconButton(
                                onClick = {
                                    userPostViewModel.deleteComment(comment.documentId.toString()) { success ->
                                        if (success) {
                                            Toast.makeText(context, "Comment Deleted", Toast.LENGTH_SHORT).show()
                                        } else {
                                            Toast.makeText(context, "Comment Not Deleted", Toast.LENGTH_SHORT).show()
                                        }
                                    }
                                },
                                content = ScreenSingletons.PostsScreenKt.deleteCommentIcon
                            )
                        }
                    },
                    colors = ListItemDefaults.colors(containerColor = MaterialTheme.colorScheme.background),
                )
                // The divider is inside the match check, so hidden comments add no divider. The
                // 0.1 alpha keeps it faint.
                HorizontalDivider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .alpha(0.1F),
                    color = MaterialTheme.colorScheme.onTertiary
                )
            }
        }

    }
}

// The commenter's name as their profile has it, else as the comment stored it.
internal fun commentHeadline(allUserData: State<List<UserData>?>, comment: CommentUpdate): @Composable () -> Unit = {
    Text(
        text = allUserData.value?.find { it.userEmail == comment.userEmail }?.userName ?: comment.userName.orEmpty(),
        color = MaterialTheme.colorScheme.primary,
        fontSize = 12.sp,
        fontWeight = FontWeight.Bold
    )
}

/**
 * The comment body, shown as empty text when postComment is null.
 */
internal fun commentSupporting(comment: CommentUpdate): @Composable () -> Unit = {
    Text(text = comment.postComment.orEmpty(), fontSize = 12.sp)
}

// The commenter's profile photo.
internal fun commentLeading(allUserData: State<List<UserData>?>, comment: CommentUpdate): @Composable () -> Unit = {
    AsyncImage(
        model = allUserData.value?.find { it.userEmail == comment.userEmail }?.userImage ?: R.drawable.baseline_account_circle_24,
        contentDescription = "User Profile Image",
        modifier = Modifier.size(30.dp).clip(CircleShape),
        contentScale = ContentScale.Crop
    )
}
