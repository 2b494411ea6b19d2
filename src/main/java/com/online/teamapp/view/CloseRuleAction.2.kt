/*
 * Dialog dismiss callback that writes false to the shared ruleOpen state, hiding the rules dialog.
 */
package com.online.teamapp.view

import androidx.compose.runtime.MutableState

internal class CloseRuleAction(
    private val ruleOpen: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        ruleOpen.value = false
    }
}
