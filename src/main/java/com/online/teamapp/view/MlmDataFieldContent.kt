/*
 * Builds the company picker: a toggle button whose arrow follows openMenu1, and a dropdown whose
 * visibility is read from that same flag. Clicking the button flips the flag, and the menu content
 * gets both openMenu1 and yourCompanyName, so a selection can change the name and the open state
 * together.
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class MlmDataFieldContent(
    private val openMenu1: MutableState<Boolean>,
    private val yourCompanyName: MutableState<String>
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {

        // Reading the flag here subscribes this composable to it, so any change to openMenu1
        // recomposes the button and the dropdown together.
        val expanded = openMenu1.value
        IconButton(
            onClick = ToggleMenuAction(openMenu1),
            content = { MenuArrowIcon(openMenu1)() }
        )
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = DismissMenuAction(openMenu1),
            modifier = Modifier
                .fillMaxSize()
                .padding(5.dp)
                .background(MaterialTheme.colorScheme.onBackground),
            content = { MlmCompanyMenuContent(openMenu1, yourCompanyName)(this) }
        )
    }

}
