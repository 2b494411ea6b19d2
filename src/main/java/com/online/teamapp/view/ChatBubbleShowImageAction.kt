/*
 * Opens the image dialog by storing the tapped image's URL first, so the dialog shows the right
 * image once the flag turns true.
 */
package com.online.teamapp.view

import androidx.compose.runtime.MutableState

class ChatBubbleShowImageAction(
    private val imageUrl: String,
    private val selectedImageUrl: MutableState<String>,
    private val showDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        selectedImageUrl.value = imageUrl
        showDialog.value = true
    }
}
