/*
 * Shows a full-screen image over a black background with a close button in the top-right corner.
 * Both states are owned by the caller. selectedImageUrl supplies the picture, and showDialog is
 * only ever set to false here, so the caller must set the URL, set showDialog to true and draw
 * this viewer while that flag holds. Because the URL is read during composition, changing it while
 * the viewer is open makes Compose redraw with the new image.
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

internal class ChatBubbleImageViewer(
    private val showDialog: androidx.compose.runtime.MutableState<Boolean>,
    private val selectedImageUrl: androidx.compose.runtime.MutableState<String>
) {
    @Composable
    operator fun invoke() {
        // The black fill keeps the screen dark around a letterboxed picture when the image ratio
        // differs from the screen.
        Box(modifier = Modifier.fillMaxSize().background(Color.Black)) {
            // ContentScale.Fit shrinks the image to fit inside the box without cropping, keeping
            // its ratio.
            AsyncImage(model = selectedImageUrl.value, contentDescription = "Full Image", modifier = Modifier.align(Alignment.Center).fillMaxSize(), contentScale = ContentScale.Fit)
            // Declared after the image so it is drawn on top of it and stays tappable.
            IconButton(onClick = { showDialog.value = false }, modifier = Modifier.align(Alignment.TopEnd).padding(16.dp)) {
                Icon(Icons.Default.Close, contentDescription = "Close", tint = Color.White)
            }
        }
    }
}
