/*
 * Shows a post's like state: a filled or outlined thumb, then a short divider and the post's total
 * like count. The thumb is filled when the signed-in user has a like on this post. Both parts read
 * the same observed list of likes, so the row recomposes when that list changes. Both also match
 * likes to the post by its document id.
 */
package com.online.teamapp.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ThumbUpAlt
import androidx.compose.material.icons.filled.ThumbUpOffAlt
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.firebase.auth.FirebaseAuth
import com.online.teamapp.model.alldataclass.LikeUpdate
import com.online.teamapp.model.alldataclass.PostUpdate

internal class PostLikeButtonRowContent(
    private val getAllLikeByLike: State<List<LikeUpdate?>>,
    private val post: PostUpdate?,
    private val firebaseAuth: FirebaseAuth
) {
    @Composable
    operator fun invoke(buttonScope: RowScope) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Reading the State value during composition subscribes this row to it, and the same
            // list is read again below for the count.
            val items: List<LikeUpdate?> = getAllLikeByLike.value
            // Filled thumb when the signed-in user already liked this post
            if (items.any {
                    // A like belongs to the user only when both the post id and the email match.
                    // With no signed-in user, the email side is the text "null".
                    it?.postId == post?.documentId
                            && it?.userEmail == firebaseAuth.currentUser?.email.toString()
                }) {
                Icon(
                    imageVector = Icons.Default.ThumbUpAlt,
                    contentDescription = "",
                    tint = MaterialTheme.colorScheme.primary
                )
            } else {
                Icon(
                    imageVector = Icons.Default.ThumbUpOffAlt,
                    contentDescription = "",
                    tint = MaterialTheme.colorScheme.primary
                )
            }

            VerticalDivider(
                modifier = Modifier
                    .height(15.dp)
                    .padding(horizontal = 4.dp),
                thickness = 1.5.dp,
                color = MaterialTheme.colorScheme.onBackground
            )
            // Number of likes on this post
            Text(
                text = getAllLikeByLike.value.filter {
                    // Counts every entry with this post's id, from any user. For example, likes on
                    // posts A, B and A give "2" when showing A.
                    it?.postId == post?.documentId
                }.size.toString(),
                color = MaterialTheme.colorScheme.primary,
                fontSize = 12.sp, fontWeight = FontWeight.Bold
            )
        }
    }
}
