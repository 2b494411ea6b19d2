/*
 * Composable for a more-options icon followed by the withdrawal DropdownMenu, both tied to the
 * shared openWithdrawalMenu flag. Nothing in this class sets the flag to true, and the icon has no
 * click handler of its own. Dismissing the menu runs CloseWithdrawalMenu. The menu body is
 * WithdrawalMenuContent.
 */
package com.online.teamapp.view

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController

class WithdrawalMenuButton(
    private val openWithdrawalMenu: MutableState<Boolean>,
    private val navController: NavHostController) : @Composable () -> Unit
{
    @Composable
    override fun invoke() {

        Icon(imageVector = Icons.Default.MoreVert, contentDescription = "")

        DropdownMenu(
            expanded = openWithdrawalMenu.value,
            onDismissRequest = remember(openWithdrawalMenu) {
                CloseWithdrawalMenu(openWithdrawalMenu)
            },
            containerColor = MaterialTheme.colorScheme.onBackground,
            content = { WithdrawalMenuContent(navController,openWithdrawalMenu)(this) }
        )
    }
}
