/*
 * Draws the user's avatar as a 30dp circle. It loads the remote image when the user data has one
 * and otherwise falls back to a bundled account icon.
 */
package com.online.teamapp.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.online.teamapp.R
import com.online.teamapp.model.alldataclass.UserData

@Composable
internal fun ProfileImage(getUserData: State<UserData?>) {
    // The null check covers both a missing UserData and a UserData without an image, so either
    // case gets the placeholder.
    val painter =
        if (getUserData.value?.userImage != null) {
            rememberAsyncImagePainter(
                model = getUserData.value?.userImage,
            )
        } else {
            // A local drawable needs no loading, so the fallback appears immediately.
            painterResource(R.drawable.baseline_account_circle_24)
        }

    // The bordered circle is drawn around the image, then the content is clipped to a circle. Crop
    // scaling fills that 30dp circle even when the source image is not square.
    Image(
        painter = painter,
        contentDescription = "",
        modifier = Modifier
            .border(
                1.dp,
                MaterialTheme.colorScheme.onTertiary,
                CircleShape,
            )
            .size(30.dp)
            .clip(CircleShape),
        contentScale = ContentScale.Crop,
    )
}
