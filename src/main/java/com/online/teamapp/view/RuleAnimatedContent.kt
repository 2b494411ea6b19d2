/*
 * Supplies the content that the rule icon's AnimatedVisibility animates in: a dialog holding the
 * task terms.
 */
package com.online.teamapp.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.window.Dialog

class RuleAnimatedContent(private val ruleOpen: MutableState<Boolean>):@Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        // Dismiss requests and the terms' O.K. button both clear ruleOpen, which hides this
        // content.
        Dialog(
            onDismissRequest = DismissRuleDialogAction(ruleOpen = ruleOpen),
            content = { TaskTermsContent(ruleOpen = ruleOpen)() }
        )
    }
}
