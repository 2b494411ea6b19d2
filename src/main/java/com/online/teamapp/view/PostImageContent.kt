/*
 * Draws a post's image inside a rounded 150 dp frame. It loads the image asynchronously when the
 * post has one and falls back to a bundled drawable otherwise.
 */
package com.online.teamapp.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.online.teamapp.R
import com.online.teamapp.model.alldataclass.PostUpdate

internal class PostImageContent(private val post: PostUpdate?) {
    @Composable
    operator fun invoke() {
        // Padding comes before size, so the image takes 5 + 150 + 5 = 160 dp, and the clip is
        // applied to that outer bound.
        Image(
            // Placeholder drawable when the post has no image
            painter = if (post?.postImage != null) {
                // Smart cast makes post non-null here, because a null post fails the check above.
                // The painter is remembered across recompositions.
                rememberAsyncImagePainter(post.postImage)
            } else {
                painterResource(id = R.drawable.ic_launcher_background)
            },
            contentDescription = "", modifier = Modifier
                .clip(RoundedCornerShape(10.dp))
                .wrapContentHeight()
                .padding(5.dp)
                .size(150.dp), alignment = Alignment.Center, contentScale = ContentScale.FillBounds
        )
    }
}
