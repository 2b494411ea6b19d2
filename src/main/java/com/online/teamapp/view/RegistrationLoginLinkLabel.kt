/*
 * Holds a composable lambda that renders a fixed login prompt as bold, underlined 10sp text in the
 * theme's primary color. Its RowScope receiver lets it fill a slot typed RowScope.() -> Unit,
 * though the body uses no RowScope members.
 */
package com.online.teamapp.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp

internal val RegistrationLoginLinkLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = "Already an Account : Login Now",
        color = MaterialTheme.colorScheme.primary,
        fontSize = 10.sp,
        fontWeight = FontWeight.Bold,
        textDecoration = TextDecoration.Underline
    )
}
