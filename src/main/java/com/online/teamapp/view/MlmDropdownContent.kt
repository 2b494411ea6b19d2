/*
 * Renders a toggle button and a dropdown that lists each entry of monthlyEarning. Picking an entry
 * copies its value as text into yourMonthlyEarning and closes the menu. Both states come from the
 * caller through MlmDropdownContent, so the caller owns them and sees every change. openMenu2
 * drives the open state: the outer button flips it, while the dismiss request, the inner arrow
 * button and every item click set it to false.
 */
package com.online.teamapp.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MenuDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class MlmDropdownContent(val openMenu2: MutableState<Boolean>, val yourMonthlyEarning: MutableState<String>)

@Composable
internal operator fun MlmDropdownContent.invoke() {
    /**
     * The toggle lambda is remembered with openMenu2 as its key, so recomposition reuses it until
     * a different state object is passed in.
     */
    IconButton(
        onClick = remember(openMenu2) {
            { openMenu2.value = !openMenu2.value }
        },
        content = { MenuArrowIcon(openMenu2)() }
    )

    /**
     * Shown only while openMenu2 is true; tapping outside the menu or pressing back calls
     * onDismissRequest, which closes it.
     */
    DropdownMenu(
        expanded = openMenu2.value,
        onDismissRequest = remember(openMenu2) {
            { openMenu2.value = false }
        },
        modifier = Modifier
            .fillMaxSize()
            .padding(5.dp)
            .background(MaterialTheme.colorScheme.onBackground)
    ) {
        // This full-width arrow at the top of the list gives a second way to close the menu
        // without choosing a value.
        IconButton(
            onClick = remember(openMenu2) {
                { openMenu2.value = false }
            },
            modifier = Modifier.fillMaxWidth(),
            content = {
                Icon(imageVector = Icons.Default.KeyboardArrowUp, contentDescription = "")
            }
        )

        // One selectable entry per earning option, each followed by a divider
        for (earning in monthlyEarning) {
            // Keying the remembered click on earning too means that if the list changes at this
            // position, the lambda is rebuilt instead of writing an older entry.
            DropdownMenuItem(
                text = { Text(text = earning.monthlyEarning.toString()) },
                onClick = remember(yourMonthlyEarning, earning, openMenu2) {
                    {
                        // The chosen value is stored as its string form, so an entry whose
                        // monthlyEarning is 5000 yields "5000".
                        yourMonthlyEarning.value = earning.monthlyEarning.toString()
                        openMenu2.value = false
                    }
                },
                colors = MenuDefaults.itemColors(
                    textColor = MaterialTheme.colorScheme.primary,
                    disabledTextColor = MaterialTheme.colorScheme.primary
                ),
                contentPadding = PaddingValues(5.dp)
            )
            HorizontalDivider()
        }
    }
}
