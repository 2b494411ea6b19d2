/*
 * Draws the toggle button, whose icon follows openMenu, with the country dropdown anchored next to
 * it. The dropdown is visible while openMenu is true. The button flips the flag, and a dismiss
 * sets it to false.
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

class MenuAnchorContent(
    private val openMenu: MutableState<Boolean>,
    private val userCountry: MutableState<String>
) {
    @Composable
    operator fun invoke() {
        val openMenuToggler = remember(openMenu) { ToggleMenuAction(openMenu) }
        IconButton(
            openMenuToggler,
            content = { MenuIconContent(openMenu)() },
        )
        // Dismiss requests, such as a tap outside the menu, go through CloseMenuAction, so the
        // shared flag and the visible menu stay in step.
        DropdownMenu(
            openMenu.value,
            remember(openMenu) { CloseMenuAction(openMenu) },
            Modifier
                .fillMaxSize()
                .padding(5.dp)
                .background(MaterialTheme.colorScheme.onBackground),
            content = { DropdownMenuContent(openMenu, userCountry)() },
        )
    }
}
