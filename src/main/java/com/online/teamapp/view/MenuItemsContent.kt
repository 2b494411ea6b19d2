/*
 * Dropdown content that shows one item per option, in list order. Clicking an item runs that
 * option's own action, records the option as selected and closes the menu.
 */
package com.online.teamapp.view

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.sp

import com.online.teamapp.model.alldataclass.MenuItems

class MenuItemsContent(
    private val options: List<MenuItems>, 
    private val selectedOption: MutableState<MenuItems>, 
    private val expanded: MutableState<Boolean>
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(columnScope: ColumnScope) {
        for (items in options) {
            DropdownMenuItem(
                text = {
                    Text(
                        text = items.tabTitle ?: "No Title",
                        color = MaterialTheme.colorScheme.primary,
                        fontSize = 14.sp
                    )
                },
                onClick = {
                    items.onItemClicked.invoke()
                    selectedOption.value = items
                    expanded.value = false
                }
            )
        }
    }
}
