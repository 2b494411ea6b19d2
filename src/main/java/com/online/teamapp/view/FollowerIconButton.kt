/*
 * Draws a circle-bordered icon button holding a follower's avatar. The image is looked up in the
 * full user list by the request's sender email. SubcomposeAsyncImage loads it, with shared loading
 * and error composables.
 */
package com.online.teamapp.view

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.SubcomposeAsyncImage
import com.online.teamapp.R
import com.online.teamapp.model.alldataclass.FollowUserRequest
import com.online.teamapp.model.alldataclass.UserData

// 來訪者按鈕
@Composable
internal fun FollowerIconButton(getAllUserData: State<List<UserData>?>, followers: FollowUserRequest?) {
    IconButton(
        onClick = NoOpClickAction,
        modifier = Modifier.border(1.dp, MaterialTheme.colorScheme.onTertiary, CircleShape)
    ) {
        // A null list becomes empty. If no user matches or the match has no userImage, the model
        // falls back to a drawable resource id. A null followers matches the first user whose
        // email is null.
        val imagePath = getAllUserData.value.orEmpty().find {
            it?.userEmail == followers?.senderEmail
        }?.userImage ?: R.drawable.baseline_account_circle_24
        // The model may be an image path or an Int resource id, and Coil accepts either.
        SubcomposeAsyncImage(model = imagePath,
            loading = AllUserScreenSingletons.imageLoadingIndicator,
            contentDescription = "",
            modifier = Modifier
                .size(40.dp)
                .clip(CircleShape),
            contentScale = ContentScale.Crop,
            error = AllUserScreenSingletons.fallbackAvatar
        )
    }
}
