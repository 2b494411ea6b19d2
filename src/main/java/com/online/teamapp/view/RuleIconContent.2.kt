/*
 * Draws the rule icon and, while the shared open flag is true, animates the rules dialog in beside
 * it.
 */
package com.online.teamapp.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.painterResource
import com.online.teamapp.R

/**
 * Rule Icon
 * **/
class RuleIconContent(private val ruleOpen: MutableState<Boolean>) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Icon(
            painter = painterResource(R.drawable.baseline_rule_24), contentDescription = "",
            tint = MaterialTheme.colorScheme.tertiary
        )
        // Reading ruleOpen.value subscribes this composable to the flag, so a write from
        // OpenRuleAction or from the dialog's close actions recomposes it and toggles visibility.
        AnimatedVisibility(
            visible = ruleOpen.value,
            content = RuleAnimatedContent(ruleOpen))
    }
}
