/*
 * Resets the shared selected-image state to null, so a composable reading it shows no image.
 */
package com.online.teamapp.view

import android.net.Uri
import androidx.compose.runtime.MutableState

internal class ClearSelectedImage(
    private val selectedImageUri: MutableState<Uri?>,
) : () -> Unit {

    override fun invoke() {
        selectedImageUri.value = null
    }

}
