/*
 * Shows the rules dialog by setting the shared open flag true.
 */
package com.online.teamapp.view

import androidx.compose.runtime.MutableState

class OpenRuleAction(private val ruleOpen: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        ruleOpen.value = true
    }
}
