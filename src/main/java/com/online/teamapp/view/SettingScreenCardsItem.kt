/*
 * Builds one lazy list item as three elevated cards, stacked in call order. Each card has the same
 * look: full width, 10 dp outer padding, a 0.5 dp onTertiary rounded border and an onBackground
 * container. Each card is passed only the inputs its inner content uses.
 */
package com.online.teamapp.view

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.online.teamapp.viewmodel.UserDataViewModel

/**
 * The MutableState objects are passed on as they are, so writes made by ImportantLinksContent
 * reach the caller's state.
 */
@Composable
internal fun LazyItemScope.SettingScreenItems(profileNavigationIcons: List<ProfileNavigationIcons>, importantLinks: List<ImportantLinks>, openBlockedList: MutableState<Boolean>, isSelected: MutableState<Boolean>, userDataViewModel: UserDataViewModel, importantNavigationIcons: List<ImportantNavigationIcons>) {
    // The empty onClick keeps the clickable card form without doing anything on a tap. Border
    // comes after padding in the chain, so it is drawn 10 dp inside the item bounds.
    // ProfileLinksSection(profileNavigationIcons) returns something that is then invoked with the
    // card's column scope as its receiver.
    ElevatedCard(
        onClick = {},
        modifier = Modifier
            .fillMaxWidth()
            .padding(10.dp)
            .border(
                width = 0.5.dp,
                color = MaterialTheme.colorScheme.onTertiary,
                shape = RoundedCornerShape(10.dp)
            ),
        colors = CardDefaults.elevatedCardColors(containerColor = MaterialTheme.colorScheme.onBackground),
        content = { ProfileLinksSection(profileNavigationIcons)(this) },
    )
    // This middle card is the only one given the two flags and the view model, which go to
    // ImportantLinksContent.
    ElevatedCard(
        onClick = {},
        modifier = Modifier
            .fillMaxWidth()
            .padding(10.dp)
            .border(
                width = 0.5.dp,
                color = MaterialTheme.colorScheme.onTertiary,
                shape = RoundedCornerShape(10.dp)
            ),
        colors = CardDefaults.elevatedCardColors(containerColor = MaterialTheme.colorScheme.onBackground),
        content = { ImportantLinksContent(importantLinks, openBlockedList, isSelected, userDataViewModel) },
    )
    // The last card renders ReadableLinksContent from importantNavigationIcons, the third list
    // parameter.
    ElevatedCard(
        onClick = {},
        modifier = Modifier
            .fillMaxWidth()
            .padding(10.dp)
            .border(
                width = 0.5.dp,
                color = MaterialTheme.colorScheme.onTertiary,
                shape = RoundedCornerShape(10.dp)
            ),
        colors = CardDefaults.elevatedCardColors(containerColor = MaterialTheme.colorScheme.onBackground),
        content = { ReadableLinksContent(importantNavigationIcons) },
    )
}
