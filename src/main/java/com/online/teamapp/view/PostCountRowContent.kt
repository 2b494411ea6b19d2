/*
 * Renders a post's view counter inside a row and, while a shared popup flag is set, shows the post
 * image in a full-width dialog. The count is recomputed on each recomposition by filtering every
 * recorded view down to those whose post id matches the post's document id. The flag is only read
 * here; the dialog's dismiss request and a tap on the image both clear it, so whoever sets it
 * decides when the dialog opens.
 */
package com.online.teamapp.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.RemoveRedEye
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.online.teamapp.model.alldataclass.PostUpdate
import com.online.teamapp.model.alldataclass.PostView

import androidx.compose.ui.unit.sp

/**
 * The post may be null, in which case its document id is null and the count matches the views
 * whose post id is also null.
 */
internal class PostCountRowContent(
    private val isPopup: MutableState<Boolean>,
    private val allPostView: State<List<PostView>>,
    private val post: PostUpdate?,
) {
    @Composable
    operator fun RowScope.invoke() {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = Icons.Default.RemoveRedEye, contentDescription = "",
                tint = MaterialTheme.colorScheme.primary
            )

            // A short fixed-height divider separates the eye icon from the count.
            VerticalDivider(
                thickness = 1.5.dp,
                modifier = Modifier
                    .height(15.dp)
                    .padding(horizontal = 4.dp),
                color = MaterialTheme.colorScheme.onBackground
            )

            // Number of views recorded for this post
            Text(
                text = allPostView.value.filter { it?.postId == post?.documentId }
                    .size.toString(),
                color = MaterialTheme.colorScheme.primary,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
            )
        }

        // The dialog exists only while the flag is true, so setting it false removes the dialog
        // from composition.
        if (isPopup.value) {
            // The dismiss callback is remembered per flag instance, so recompositions reuse the
            // same lambda; the default width is turned off so the dialog can span the screen.
            Dialog(
                onDismissRequest = remember(isPopup) { PopupDismissAction(isPopup) },
                properties = DialogProperties(
                    usePlatformDefaultWidth = false
                )
            ) {
                // The same flag is handed to the image, so tapping it closes the dialog too.
                PostPopupContent(post = post, isPopup)
            }
        }
    }
}
