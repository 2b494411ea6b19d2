/*
 * Draws a full-width button labeled Cancel that collapses the bottom menu and empties the selected
 * images when tapped. The click handler is a ClearBottomMenuAndImages instance.
 */
package com.online.teamapp.view

import android.net.Uri
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun AnimatedVisibilityScope.ChatsDetailsSendButton(
    bottomMenuExpanded: MutableState<Boolean>,
    selectedImages: MutableState<List<Uri>>
) {
    // Keyed on both state objects, so a new handler is made only when a different state object is
    // passed in, not on every recomposition.
    val onClick = remember(bottomMenuExpanded, selectedImages) {
        ClearBottomMenuAndImages(bottomMenuExpanded, selectedImages)
    }
    // The label comes from cancelLabel(), which returns the RowScope content lambda that Button
    // expects.
    Button(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp, vertical = 0.dp),
        shape = RoundedCornerShape(5.dp),
        content = cancelLabel()
    )
}

// The button's label: it closes the image menu without sending.
internal fun cancelLabel(): @Composable RowScope.() -> Unit = { Text("Cancel") }
