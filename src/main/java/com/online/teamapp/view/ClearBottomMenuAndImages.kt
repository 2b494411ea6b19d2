/*
 * Click handler that closes the bottom menu and then clears the image selection, both by plain
 * state writes.
 */
package com.online.teamapp.view

import android.net.Uri
import androidx.compose.runtime.MutableState

internal class ClearBottomMenuAndImages(
    private val bottomMenuExpanded: MutableState<Boolean>,
    private val selectedImages: MutableState<List<Uri>>
) : Function0<Unit> {
    override fun invoke() {
        bottomMenuExpanded.value = false
        selectedImages.value = emptyList<Uri>()
    }
}
