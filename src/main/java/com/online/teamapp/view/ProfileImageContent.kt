/*
 * Shows the current user's image full-screen on a black background, with a close button drawn over
 * it. The user comes from a State, and pressing the button writes false to the shared popup flag
 * through ClosePopupFromMenuAction. The caller that owns that flag decides when this content is
 * shown.
 */
package com.online.teamapp.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

import com.online.teamapp.model.alldataclass.UserData

/**
 * Full-screen view of the user's image with a button that closes the popup.
 */
class ProfileImageContent(private val getUserData: State<UserData?>, private val isPopup: MutableState<Boolean>) {
    @Composable
    fun Content() {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black),
            contentAlignment = Alignment.TopStart,
        ) {
            // Reading the State during composition subscribes this Box to it, so a new user value
            // recomposes the image. A null user gives a null model.
            val it = getUserData.value
            // ContentScale.Fit keeps the whole image visible inside the screen, with black showing
            // around it.
            AsyncImage(
                model = it?.userImage,
                contentDescription = "Full Image",
                modifier = Modifier
                    .align(Alignment.Center)
                    .fillMaxSize(),
                contentScale = ContentScale.Fit
            )

            // Declared after the image, so it is drawn on top; its TopEnd alignment overrides the
            // Box's TopStart default.
            IconButton(
                onClick = ClosePopupFromMenuAction(isPopup),
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(16.dp),
                content = {
                    Icon(imageVector = Icons.Default.Close, contentDescription = "Close", tint = Color.White)
                }
            )
        }
    }
}
