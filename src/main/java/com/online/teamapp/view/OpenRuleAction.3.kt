/*
 * Invoking it sets the shared Compose state flag to true, so composables reading it recompose.
 */
package com.online.teamapp.view

import androidx.compose.runtime.MutableState

class OpenRuleAction(private val ruleOpen: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        ruleOpen.value = true
    }
}
