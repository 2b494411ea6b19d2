/*
 * Draws an entry's painter as a 20dp icon with an empty content description, so the icon has no
 * spoken label.
 */
package com.online.teamapp.view

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun ReadableLinkIcon(icons: ImportantNavigationIcons) {
    Icon(
        painter = icons.icon,
        contentDescription = "",
        modifier = Modifier.size(20.dp)
    )
}
