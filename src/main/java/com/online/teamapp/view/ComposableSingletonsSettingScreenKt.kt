/*
 * Holds reusable composable lambdas as properties of one object: a bold success message, a
 * favorite icon, a close label, two down-arrow icons and a hidden bottom-sheet drag handle. Each
 * property is a mutable @JvmField var, so reassigning one changes what every later reader of it
 * receives. The icons and styled text read MaterialTheme colors when invoked, so they must run
 * inside a composition that provides a theme.
 */
package com.online.teamapp.view

import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDownward
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The opt-in covers the experimental BottomSheetDefaults API used by hiddenDragHandle.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal object ComposableSingletonsSettingScreenKt {
    @JvmField
    var updateSuccessMessage = @Composable {
        // 15 dp of padding left and right with none above or below; maxLines = 2 stops a long
        // message at two lines.
        Text(
            text = "Update Succeedly",
            modifier = Modifier.padding(15.dp, 0.dp, 15.dp, 0.dp),
            color = MaterialTheme.colorScheme.primary,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            maxLines = 2
        )
    }

    @JvmField
    var favoriteIcon = @Composable {
        // Tinted onSurface, unlike the arrow icons, which use primary.
        Icon(
            imageVector = Icons.Default.Favorite,
            contentDescription = "",
            tint = MaterialTheme.colorScheme.onSurface
        )
    }

    @JvmField
    var closeLabel = @Composable {
        Text(
            text = "Close"
        )
    }

    @JvmField
    var arrowDownIcon = @Composable {
        Icon(
            imageVector = Icons.Default.ArrowDownward,
            contentDescription = "",
            tint = MaterialTheme.colorScheme.primary
        )
    }

    // Invisible drag handle: zero height and transparent color
    @JvmField
    var hiddenDragHandle = @Composable {
        // With zero height the handle takes no vertical space at the top of the sheet.
        BottomSheetDefaults.DragHandle(
            height = 0.dp,
            color = Color.Transparent
        )
    }

    /**
     * Same content as arrowDownIcon but a separate instance, so editing one leaves the other unchanged.
     */
    @JvmField
    var sheetArrowDownIcon = @Composable {
        Icon(
            imageVector = Icons.Default.ArrowDownward,
            contentDescription = "",
            tint = MaterialTheme.colorScheme.primary
        )
    }
}
