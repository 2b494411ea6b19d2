/*
 * Sets the held Compose Boolean state to true each time it is invoked.
 */
package com.online.teamapp.view

import androidx.compose.runtime.MutableState

internal class SetRuleOpenTrueAction(
    private val ruleOpen: MutableState<Boolean>
): () -> Unit {
    override fun invoke() {
        ruleOpen.value = true
    }
}
