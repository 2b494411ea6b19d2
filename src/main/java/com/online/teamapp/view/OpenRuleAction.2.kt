/*
 * Callback that writes true to ruleOpen, which makes RuleIconContent show the rules dialog.
 */
package com.online.teamapp.view

import androidx.compose.runtime.MutableState

internal class OpenRuleAction(
    private val ruleOpen: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        ruleOpen.value = true
    }
}
