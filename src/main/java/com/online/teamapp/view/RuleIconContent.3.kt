/*
 * Draws the rules icon in the theme's tertiary colour and, in the same scope, the rules dialog.
 * The dialog's visibility follows the shared ruleOpen flag, which OpenRuleAction sets to true and
 * the close actions set to false.
 */
package com.online.teamapp.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.painterResource
import com.online.teamapp.R

// Rules icon; the rules dialog is shown while ruleOpen is true.
internal class RuleIconContent(
    private val ruleOpen: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        Icon(painter = painterResource(R.drawable.baseline_rule_24), contentDescription = "", tint = androidx.compose.material3.MaterialTheme.colorScheme.tertiary)
        // Reading ruleOpen.value here subscribes this composable to the state, so any write to it
        // recomposes and animates the dialog in or out.
        AnimatedVisibility(visible = ruleOpen.value, content = { RuleDialogVisibilityContent(ruleOpen)() })
    }
}
