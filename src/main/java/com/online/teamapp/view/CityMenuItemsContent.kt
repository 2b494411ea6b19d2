/*
 * Fills the city dropdown's column with a close button, then one clickable item per entry in
 * districts, each followed by a divider. Picking an item writes its allCityName text into userCity
 * and closes the menu through openMenu2.
 */
package com.online.teamapp.view

import androidx.compose.foundation.layout.ColumnScope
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
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class CityMenuItemsContent(
    private val openMenu2: MutableState<Boolean>,
    private val userCity: MutableState<String>,
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(columnScope: ColumnScope) {
        // Full-width button at the top of the menu that closes it
        IconButton(
            onClick = { openMenu2.value = false },
            modifier = Modifier.fillMaxWidth(),
            content = { Icon(imageVector = Icons.Default.KeyboardArrowUp, contentDescription = "") },
        )
        // Each label and its stored value both come from allCityName.toString(), so the text shown
        // is exactly what lands in userCity. With an empty districts list, only the close button
        // appears.
        for (name in districts) {
            // The disabled text color matches the enabled one, so an item looks the same whether
            // it is enabled or not.
            DropdownMenuItem(
                text = @Composable { Text(text = name.allCityName.toString()) },
                colors = MenuDefaults.itemColors(
                    textColor = MaterialTheme.colorScheme.primary,
                    disabledTextColor = MaterialTheme.colorScheme.primary,
                ),
                contentPadding = PaddingValues(5.dp),
                onClick = {
                    userCity.value = name.allCityName.toString()
                    openMenu2.value = false
                },
            )
            // A divider follows every item, including the last one.
            HorizontalDivider()
        }
    }
}
