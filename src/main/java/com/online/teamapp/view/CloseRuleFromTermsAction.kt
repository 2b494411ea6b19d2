/*
 * Callback for the terms dialog's OK button that writes false to ruleOpen, closing the dialog.
 */
package com.online.teamapp.view

import androidx.compose.runtime.MutableState

internal class CloseRuleFromTermsAction(
    private val ruleOpen: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        ruleOpen.value = false
    }
}
