/*
 * Hosts the rules text in a Compose Dialog window; a dismiss request, such as a back press or a
 * tap outside under default properties, clears ruleOpen.
 */
package com.online.teamapp.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.window.Dialog

internal class RuleDialogVisibilityContent(
    private val ruleOpen: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        // remember keyed on ruleOpen keeps one CloseRuleAction per state object across
        // recompositions, while a new TermsDialogContent is built and invoked on each composition.
        Dialog(onDismissRequest = remember(ruleOpen) { CloseRuleAction(ruleOpen) }, content = { TermsDialogContent(ruleOpen)() })
    }
}
