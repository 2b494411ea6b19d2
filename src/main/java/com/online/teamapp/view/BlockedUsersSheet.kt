/*
 * Adapts BlockedUserList to a composable function type that receives a ColumnScope, passing it
 * only the held view model.
 */
package com.online.teamapp.view

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.online.teamapp.viewmodel.UserDataViewModel

internal class BlockedUsersSheet(
    private val userDataViewModel: UserDataViewModel

) : @Composable (ColumnScope) -> Unit {

    @Composable
    override fun invoke(scope: ColumnScope) {
        BlockedUserList(userDataViewModel)
    }
}
