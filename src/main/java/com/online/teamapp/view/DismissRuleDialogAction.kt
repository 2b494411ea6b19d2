/*
 * Clears the shared open flag when the rules dialog is dismissed.
 */
package com.online.teamapp.view

import androidx.compose.runtime.MutableState

class DismissRuleDialogAction(private val ruleOpen: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        ruleOpen.value = false
    }
}
