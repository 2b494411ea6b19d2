/*
 * Builds a post header as a top app bar on a rounded container in the primary color. The post's
 * image goes in the navigation slot and its text is the title.
 */
package com.online.teamapp.view

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.online.teamapp.model.alldataclass.PostUpdate

@OptIn(ExperimentalMaterial3Api::class)
internal class PostTopBarContent(private val post: PostUpdate?) {
    @Composable
    operator fun invoke() {
        // The expanded height of 160 dp matches the image's 150 dp size plus 5 dp padding on each
        // side. Zero top insets keep the status bar from adding space.
        TopAppBar(
            title = { PostTextContent(post)() },
            modifier = Modifier
                .padding(10.dp)
                .clip(RoundedCornerShape(10.dp)),
            navigationIcon = { PostImageContent(post)() },

            expandedHeight = 160.dp, windowInsets = WindowInsets(top = 0.dp), colors = TopAppBarDefaults.topAppBarColors(
                containerColor = MaterialTheme.colorScheme.primary
            )
        )
    }
}
