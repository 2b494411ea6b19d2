/*
 * Shows an entry's title as 12sp medium-weight text in the theme's primary color, used as the
 * label of a readable-link drawer row.
 */
package com.online.teamapp.view

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

@Composable
internal fun ReadableLinkLabel(icons: ImportantNavigationIcons) {
    Text(
        icons.title,
        color = MaterialTheme.colorScheme.primary,
        fontSize = 12.sp,
        fontWeight = FontWeight.Medium
    )
}
