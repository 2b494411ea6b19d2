/*
 * Renders a bold "Profile Links" heading, then one drawer row per profile navigation entry, each
 * followed by a full-width divider. Every row is built from ProfileLinkTitle, ProfileLinkIcon and
 * ProfileLinkClick, all reading the same entry's title, icon and onClick, so a row's label, icon
 * and action always come from one entry.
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
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

internal class ProfileLinksSection(
    private val profileNavigationIcons: List<ProfileNavigationIcons>
) : @Composable (ColumnScope) -> Unit {

    @Composable
    override fun invoke(columnScope: ColumnScope) {
        Text(
            "Profile Links", modifier = Modifier
                .padding(10.dp),
            color = MaterialTheme.colorScheme.primary,
            fontWeight = FontWeight.Bold
        )
        // An empty list yields only the heading; a divider follows every row, including the last.
        for (icons in profileNavigationIcons) {
            // Selected is fixed to false, so rows always take the unselected colours;
            // remember(icons) keeps one ProfileLinkClick per entry across recompositions, rebuilt
            // only when that entry changes.
            NavigationDrawerItem(
                label = { ProfileLinkTitle(icons)() },
                selected = false,
                onClick = remember(icons) { ProfileLinkClick(icons) },
                icon = { ProfileLinkIcon(icons)() },
                shape = RoundedCornerShape(0.dp),
                colors = NavigationDrawerItemDefaults.colors(
                    selectedContainerColor = MaterialTheme.colorScheme.onBackground,
                    unselectedContainerColor = MaterialTheme.colorScheme.background,
                    unselectedIconColor = MaterialTheme.colorScheme.secondary
                )
            )
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}
