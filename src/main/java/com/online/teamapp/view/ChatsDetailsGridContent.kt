package com.online.teamapp.view

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableState

/**
 * Cell 0 is always the picker, so image i lands in grid cell i + 1.
 */
internal class ChatsDetailsGridContent(
    private val pickImagesLauncher: ManagedActivityResultLauncher<PickVisualMediaRequest, List<Uri>>,
    private val selectedImages: MutableState<List<Uri>>
) : Function1<LazyGridScope, Unit> {
    override fun invoke(gridScope: LazyGridScope) {
        gridScope.item {
            PickImagesItem(pickImagesLauncher)
        }
        val list: List<Uri> = selectedImages.value
        val state: MutableState<List<Uri>> = selectedImages
        // Always null, so every image cell shares one content type for reuse.
        val contentTypeOf: (Uri) -> Any? = { null }
        gridScope.items(
            count = list.size,
            contentType = { index -> contentTypeOf(list[index]) },
            itemContent = { index -> ChatsDetailsGridItem(list, state, index) }
        )
    }
}
