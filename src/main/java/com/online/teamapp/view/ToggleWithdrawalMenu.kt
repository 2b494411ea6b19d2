/*
 * Callback that flips the withdrawal dropdown's open flag, so successive taps alternately open and
 * close it.
 */
package com.online.teamapp.view

import androidx.compose.runtime.MutableState

class ToggleWithdrawalMenu(
    private val openWithdrawalMenu: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        openWithdrawalMenu.value = !openWithdrawalMenu.value
    }
}
