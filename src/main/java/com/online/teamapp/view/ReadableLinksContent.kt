/*
 * Draws a bold "Readable Links" header and one square-cornered drawer row per
 * ImportantNavigationIcons entry, each followed by a full-width divider. Each row takes its label,
 * icon and click behavior from its entry through ReadableLinkLabel, ReadableLinkIcon and
 * ReadableLinkOnClick. Rows are never marked selected, and only three drawer colors are
 * overridden, so the rest use the library defaults.
 */
package com.online.teamapp.view

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.material3.NavigationDrawerItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

@Composable
internal fun ColumnScope.ReadableLinksContent(importantNavigationIcons: List<ImportantNavigationIcons>) {
    Text(
        "Readable Links",
        modifier = Modifier
            .padding(10.dp),
        color = MaterialTheme.colorScheme.primary,
        fontWeight = FontWeight.Bold
    )

    // Rows follow list order; an empty list leaves only the header.
    importantNavigationIcons.forEach { icons ->
        NavigationDrawerItem(
            selected = false,
            shape = RoundedCornerShape(0.dp),

            label = { ReadableLinkLabel(icons) },
            onClick = ReadableLinkOnClick(icons),
            icon = { ReadableLinkIcon(icons) },

            colors = NavigationDrawerItemDefaults.colors(
                selectedContainerColor = MaterialTheme.colorScheme.onBackground,
                unselectedContainerColor = MaterialTheme.colorScheme.background,
                unselectedIconColor = MaterialTheme.colorScheme.secondary,
            )
        )
        // A divider follows every row, the last one included, so the section ends with a rule.
        HorizontalDivider(modifier = Modifier.fillMaxWidth())
    }
}
