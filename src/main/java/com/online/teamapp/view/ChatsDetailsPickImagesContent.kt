/*
 * Shows the image selection screen: a three-column grid filling its box, backed by a launcher for
 * picking multiple images. The launcher's results go through PickImagesResultHandler into
 * selectedImages. The same state feeds ChatsDetailsGridContent, so picked images appear in the
 * grid and removals in the grid change what is held.
 */
package com.online.teamapp.view

import android.content.Context
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun AnimatedVisibilityScope.ChatsDetailsPickImagesContent(
    context: Context,
    selectedImages: MutableState<List<Uri>>
) {
    // The launcher is created during composition and handed to the grid, whose first cell launches
    // it for images only.
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.PickMultipleVisualMedia(),
        onResult = PickImagesResultHandler(context, selectedImages)
    )
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            contentPadding = PaddingValues(5.dp),
            content = ChatsDetailsGridContent(launcher, selectedImages)
        )
    }
}
