/*
 * Callback that hides the withdrawal dropdown by clearing its shared open flag.
 */
package com.online.teamapp.view

import androidx.compose.runtime.MutableState

class CloseWithdrawalMenu(
    private val openWithdrawalMenu: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        openWithdrawalMenu.value = false
    }
}
