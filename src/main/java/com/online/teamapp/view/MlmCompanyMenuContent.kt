/*
 * Fills the company dropdown with a full-width button at the top, then one item for each entry of
 * topMLMCompanies, each followed by a divider. It receives openMenu1 and yourCompanyName from its
 * caller, and every item's click handler gets both states plus its company, so a choice can update
 * the name and the menu flag the caller also reads.
 */
package com.online.teamapp.view

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MenuDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class MlmCompanyMenuContent(
    private val openMenu1: MutableState<Boolean>,
    private val yourCompanyName: MutableState<String>
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(menuScope: ColumnScope) {
        // The header button's click handler is built from openMenu1 alone, so it can reach only
        // the menu flag and not the chosen name.
        IconButton(
            onClick = CloseMenuActionItem(openMenu1),
            modifier = Modifier.fillMaxWidth(),
            content = `ComposableSingletons$ProfileUpdateScreenKt$23`
        )
        topMLMCompanies.forEach { topMLMCompany ->

            DropdownMenuItem(
                text = { CompanyNameItemText(topMLMCompany)() },
                onClick = SelectCompanyNameAction(yourCompanyName, topMLMCompany, openMenu1),
                colors = MenuDefaults.itemColors(
                    textColor = MaterialTheme.colorScheme.primary,
                    disabledTextColor = MaterialTheme.colorScheme.primary
                ),
                contentPadding = PaddingValues(5.dp)
            )
            // A divider follows every item, the last one included.
            HorizontalDivider()
        }
    }

}
