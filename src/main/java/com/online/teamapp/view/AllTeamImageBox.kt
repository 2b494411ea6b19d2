/*
 * Composable full-screen viewer that shows one image on a black background with a close button.
 * Coil loads the image asynchronously from the given model string. The close button sets the
 * shared isPopup flag to false through AllTeamClosePopupFromImage, so whoever reads that flag can
 * stop showing this view.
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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

class AllTeamImageBox(private val image: String, private val isPopup: MutableState<Boolean>) : @Composable () -> Unit {
    @Composable
    override fun invoke() {

        // The Box fills its parent, and children declared later are drawn on top. The close button
        // therefore comes after the image so it stays visible over it.
        Box(modifier = Modifier
            .fillMaxSize()
            .background(Color.Black),
            contentAlignment = Alignment.TopStart) {

            // ContentScale.Fit fits the whole image inside the box and keeps its aspect ratio,
            // leaving black margins rather than cropping.
            AsyncImage(
                model = image,
                contentDescription = "Full Image",
                modifier = Modifier
                    .align(Alignment.Center)
                    .fillMaxSize(),
                contentScale = ContentScale.Fit,
            )

            // remember keyed on isPopup keeps one handler across recompositions and builds a new
            // one only when a different state object is passed.
            IconButton(onClick = remember(isPopup) {AllTeamClosePopupFromImage(isPopup)},
                modifier = Modifier.align(Alignment.TopEnd).padding(16.dp),
                content = { Icon(Icons.Default.Close, contentDescription = "Close", tint = Color.White) })
        }
    }
}
