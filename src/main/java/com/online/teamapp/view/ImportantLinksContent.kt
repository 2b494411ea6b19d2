/*
 * Draws a bold "Important Links" header, then one square-cornered drawer row per ImportantLinks
 * entry, each followed by a full-width divider. It can also show a modal bottom sheet. The caller
 * shares two MutableState flags with it: isSelected sets the highlighted state of every row, and
 * openBlockedList decides whether the sheet is composed. Each row's label, icon and click handler
 * are built per entry by LinkTitle, LinkIcon and LinkClick. Dismissing the sheet goes through
 * ClearSelectionAction with both flags.
 */
package com.online.teamapp.view

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.material3.NavigationDrawerItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.online.teamapp.viewmodel.UserDataViewModel

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ColumnScope.ImportantLinksContent(
    importantLinks: List<ImportantLinks>,
    openBlockedList: MutableState<Boolean>,
    isSelected: MutableState<Boolean>,
    userDataViewModel: UserDataViewModel
) {
    Text(
        "Important Links", modifier = Modifier
            .padding(10.dp),
        color = MaterialTheme.colorScheme.primary,
        fontWeight = FontWeight.Bold
    )


    // Every row reads the same isSelected flag, so all rows highlight together. Click handlers are
    // remembered per entry, so recomposition reuses them. An empty list leaves only the header.
    importantLinks.forEach { links ->
        NavigationDrawerItem(
            selected = isSelected.value,
            shape = RoundedCornerShape(0.dp),

            label = { LinkTitle(links)() },
            onClick = remember(links) { LinkClick(links) },
            icon = { LinkIcon(links)() },

            colors = NavigationDrawerItemDefaults.colors(
                selectedContainerColor = MaterialTheme.colorScheme.primary,
                unselectedContainerColor = MaterialTheme.colorScheme.background,
                selectedIconColor = MaterialTheme.colorScheme.onPrimary,
                unselectedIconColor = MaterialTheme.colorScheme.secondary,
                selectedTextColor = MaterialTheme.colorScheme.onPrimary,
                unselectedTextColor = MaterialTheme.colorScheme.primary
            )
        )
        HorizontalDivider(modifier = Modifier.fillMaxWidth())
    }




    // The sheet exists only while openBlockedList is true; setting it false removes the sheet on
    // the next recomposition.
    if (openBlockedList.value) {
        ModalBottomSheet(
            onDismissRequest = remember(openBlockedList, isSelected) {
                // Keyed on both state objects, so the same dismiss handler is kept until either
                // object is replaced.
                ClearSelectionAction(openBlockedList, isSelected)
            },
            shape = RoundedCornerShape(10.dp),
            containerColor = MaterialTheme.colorScheme.background,
            scrimColor = Color.Transparent
        ) {
            // The object built from the view model is invoked with the sheet's ColumnScope as its
            // argument.
            BlockedUsersSheet(userDataViewModel)(this)
        }
    }
}
