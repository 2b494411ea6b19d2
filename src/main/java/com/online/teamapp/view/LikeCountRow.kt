/*
 * Composable row that shows a like icon and a like count for one post, both read from the same
 * shared like list, so it recomposes when that State changes. The icon shows whether the signed-in
 * user has liked the post, while the number counts likes from every user.
 */
package com.online.teamapp.view

import androidx.compose.foundation.layout.Row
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

@Composable
fun LikeCountRow(
    getAllLikeByLike: State<List<LikeUpdate?>>,
    update: PostUpdate?,
    auth: FirebaseAuth){
    Row (verticalAlignment = Alignment.CenterVertically,){
        // Same match as LikeClick: the post id plus the current user's email, so a filled thumb
        // means the next click removes the like.
        if (getAllLikeByLike.value.any { likeUpdate ->
                likeUpdate?.postId == update?.documentId && likeUpdate?.userEmail == auth.currentUser?.email.toString()
            })
        {
            Icon(imageVector = Icons.Default.ThumbUpAlt, contentDescription = "", tint = MaterialTheme.colorScheme.primary)
        } else {
            Icon(imageVector = Icons.Default.ThumbUpOffAlt, contentDescription = "", tint = MaterialTheme.colorScheme.primary)
        }
        VerticalDivider(
            modifier = Modifier
                .height(15.dp)
                .padding(horizontal = 4.dp),
            thickness = 1.5.dp,
            color = MaterialTheme.colorScheme.onBackground
        )

        // Counts every entry for this post. For example, three likes on post p1 by different users
        // show "3". A null entry matches only when update or its documentId is also null.
        Text(text = "${getAllLikeByLike.value.count { 
            it?.postId == update?.documentId
        }}",
            color = MaterialTheme.colorScheme.primary,
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold
        )
    }
}
