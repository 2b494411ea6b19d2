/*
 * Shows a post's text in small type with left padding, ending it with an ellipsis when it
 * overflows.
 */
package com.online.teamapp.view

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.online.teamapp.model.alldataclass.PostUpdate

internal class PostTextContent(private val post: PostUpdate?) {
    @Composable
    operator fun invoke() {
        // A null post or null text appears as the literal string "null", since toString is called
        // on the nullable value.
        Text(
            text = post?.postText.toString(),
            modifier = Modifier.padding(start = 10.dp),
            fontSize = 12.sp,
            overflow = TextOverflow.Ellipsis
        )
    }
}
