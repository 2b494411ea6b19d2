/*
 * Builds the country dropdown's contents. First comes a full-width arrow button that closes the
 * menu, then one item and one divider for each entry in allCountry. Clicking an item goes through
 * CountrySelectAction, which writes the name into userCountry and clears openMenu. Both states
 * belong to the caller.
 */
package com.online.teamapp.view

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MenuDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class DropdownMenuContent(
    private val openMenu: MutableState<Boolean>,
    private val userCountry: MutableState<String>
) {
    @Composable
    operator fun invoke() {
        // remember, keyed on openMenu, keeps one callback across recompositions and builds a new
        // one only when a different state object is passed in.
        val openMenuCloser = remember(openMenu) { CloseMenuItemAction(openMenu) }
        IconButton(
            openMenuCloser,
            Modifier.fillMaxWidth(),
            content = {
                Icon(Icons.Default.KeyboardArrowUp, "")
            },
        )
        for (country in allCountry) {
            val countryItemText: @Composable () -> Unit = { CountryItemText(country)() }
            val dropdownMenuItemClickHandler =
                remember(userCountry, country, openMenu) {
                    CountrySelectAction(userCountry, country, openMenu)
                }
            DropdownMenuItem(
                text = countryItemText,
                onClick = dropdownMenuItemClickHandler,
                colors = MenuDefaults.itemColors(
                    textColor = MaterialTheme.colorScheme.primary,
                    disabledTextColor = MaterialTheme.colorScheme.primary,
                ),
                contentPadding = PaddingValues(5.dp),
            )
            // A divider follows every item, including the last one.
            HorizontalDivider()
        }
    }
}
