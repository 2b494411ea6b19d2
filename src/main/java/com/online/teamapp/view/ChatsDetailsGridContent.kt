/*
 * Builds the contents of the image grid: one fixed cell that opens the system photo picker,
 * followed by one cell per image in the shared selection state. The grid reads the selection list
 * when this content runs. Each image cell writes a shorter list back to the same MutableState when
 * its close icon is tapped, so the grid is built again from the new list. Picker results arrive
 * through the launcher passed in, not through this code.
 */
package com.online.teamapp.view

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableState
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddPhotoAlternate
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

/**
 * Implements the grid's LazyGridScope content lambda as a class, so an instance can be passed
 * straight to LazyVerticalGrid as its content.
 */
internal class ChatsDetailsGridContent(
    private val pickImagesLauncher: ManagedActivityResultLauncher<PickVisualMediaRequest, List<Uri>>,
    private val selectedImages: MutableState<List<Uri>>
) : Function1<LazyGridScope, Unit> {
    override fun invoke(gridScope: LazyGridScope) {
        gridScope.item {
            PickImagesItem(pickImagesLauncher)
        }
        // The list is read once per content build, and each item cell gets this same list, so the
        // count and the index lookups refer to one snapshot.
        val list: List<Uri> = selectedImages.value
        val state: MutableState<List<Uri>> = selectedImages
        // Returns null for every uri, so all image cells share one content type.
        val contentTypeOf: (Uri) -> Any? = { null }
        gridScope.items(
            count = list.size,
            contentType = { index -> contentTypeOf(list[index]) },
            itemContent = { index -> ChatsDetailsGridItem(list, state, index) }
        )
    }
}

// First grid cell: opens the system picker for images.
@Composable
internal fun PickImagesItem(launcher: ManagedActivityResultLauncher<PickVisualMediaRequest, List<Uri>>) {
    IconButton(
        onClick = { launcher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)) },
        modifier = Modifier.size(100.dp)
    ) {
        Icon(imageVector = Icons.Default.AddPhotoAlternate, contentDescription = "Pick Images")
    }
}

// One picked image; its close icon takes it out of the selection.
@Composable
internal fun ChatsDetailsGridItem(list: List<Uri>, state: MutableState<List<Uri>>, index: Int) {
    Box(modifier = Modifier.size(100.dp).padding(2.dp)) {
        AsyncImage(
            model = list[index],
            contentDescription = "Selected Image",
            modifier = Modifier.fillMaxSize().clip(RoundedCornerShape(8.dp)),
            contentScale = ContentScale.Crop
        )
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = "Remove Image",
            modifier = Modifier.align(Alignment.TopEnd).clickable { state.value = list - list[index] }
        )
    }
}
