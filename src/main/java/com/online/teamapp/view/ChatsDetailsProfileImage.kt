/*
 * Shows a user's profile picture full screen on black, with a close button in the top-right
 * corner. The picture comes from the caller's getUserData state. Because that state is read during
 * composition, the image reloads once the user data arrives or changes. The close button sets
 * showProfileDialog to false inline, with the same effect as the separate dismiss classes, and the
 * caller decides from that flag whether to draw this view.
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

import com.online.teamapp.model.alldataclass.UserData

internal class ChatsDetailsProfileImage(
    private val getUserData: androidx.compose.runtime.State<UserData?>,
    private val showProfileDialog: androidx.compose.runtime.MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        Box(modifier = Modifier.fillMaxSize().background(Color.Black)) {
            // When the user data or its userImage is null, the model becomes the literal text "No
            // Image Found!" rather than an image address.
            val profileUrl = getUserData.value?.userImage ?: "No Image Found!"
            // Fit scales the picture to fit inside the screen without cropping, keeping its ratio.
            AsyncImage(model = profileUrl, contentDescription = "Full Image", modifier = Modifier.align(Alignment.Center).fillMaxSize(), contentScale = ContentScale.Fit)
            // Declared after the image so it draws on top of it and stays reachable.
            IconButton(onClick = { showProfileDialog.value = false }, modifier = Modifier.align(Alignment.TopEnd).padding(16.dp)) {
                Icon(Icons.Default.Close, contentDescription = "Close", tint = Color.White)
            }
        }
    }
}
