/*
 * Defines button content that shows bold "Ok" text in the theme's primary color.
 */
package com.online.teamapp.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

/**
 * The RowScope receiver matches the type of the content slot on Material3 buttons, so this value
 * can be passed directly as a button's content.
 */
internal val OkButtonLabel: @Composable RowScope.() -> Unit = {
    Text(text = "Ok", color = MaterialTheme.colorScheme.primary, fontWeight = FontWeight.Bold)
}
