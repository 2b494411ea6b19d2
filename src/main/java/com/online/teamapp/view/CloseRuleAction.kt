/*
 * Closes the rules dialog by setting the shared open flag false.
 */
package com.online.teamapp.view

import androidx.compose.runtime.MutableState

class CloseRuleAction(private val ruleOpen: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        ruleOpen.value = false
    }
}
