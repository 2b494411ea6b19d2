/*
 * Stores the uris returned by the picker as the new selection, replacing the old one. A result of
 * more than 10 images is refused with a long toast and leaves the selection unchanged: 10 is
 * accepted, 11 is not.
 */
package com.online.teamapp.view

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.compose.runtime.MutableState

internal class PickImagesResultHandler(
    private val context: Context,
    private val selectedImages: MutableState<List<Uri>>
) : Function1<List<Uri>, Unit> {
    override fun invoke(uris: List<Uri>) {
        if (uris.size > 10) {
            Toast.makeText(
                context,
                "You can select up to 10 images only.",
                Toast.LENGTH_LONG
            ).show()
        } else {
            // An empty result, as the picker gives when closed without a choice, clears the
            // selection.
            selectedImages.value = uris
        }
    }
}
