/*
 * Renders a toggle button and a city dropdown menu that share the openMenu2 flag. The button's
 * icon comes from MenuArrowIcon. The menu's items come from CityMenuItemsContent, which writes the
 * chosen city into userCity.
 */
package com.online.teamapp.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class CityDropdownContent(
    private val openMenu2: MutableState<Boolean>,
    private val userCity: MutableState<String>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The click and dismiss actions are remembered with the openMenu2 state object as the key,
        // so recompositions reuse the same lambdas unless a different state is passed in.
        IconButton(
            onClick = remember(openMenu2) { ToggleMenuAction(openMenu2) },
            content = { MenuArrowIcon(openMenu2)() }
        )
        DropdownMenu(
            expanded = openMenu2.value,
            onDismissRequest = remember(openMenu2) { CloseMenuAction(openMenu2) },
            modifier = Modifier
                .fillMaxSize()
                .padding(5.dp)
                .background(MaterialTheme.colorScheme.onBackground),
            content = { CityMenuItemsContent(openMenu2, userCity)(this) }
        )
    }
}
