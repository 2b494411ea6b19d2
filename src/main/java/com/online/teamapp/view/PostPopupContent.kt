/*
 * Shows a post's image at full width, scaled to fill that width, and closes the surrounding popup
 * when the image is tapped by clearing the shared flag.
 */
package com.online.teamapp.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import com.online.teamapp.model.alldataclass.PostUpdate

@Composable
internal fun PostPopupContent(
    post: PostUpdate?,
    isPopup: MutableState<Boolean>
) {
    // A null post passes a null model to the loader.
    AsyncImage(
        model = post?.postImage,
        contentDescription = "Post Image",
        modifier = Modifier.fillMaxWidth().clickable { isPopup.value = false },
        contentScale = ContentScale.FillWidth
    )
}
