/*
 * Composable lambda object that shows the held entry's title as 12 sp medium text in the theme's
 * primary colour; ProfileLinksSection uses it as each drawer row's label.
 */
package com.online.teamapp.view

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

internal class ProfileLinkTitle(
    private val icons: ProfileNavigationIcons
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Text(
            icons.title,
            color = MaterialTheme.colorScheme.primary,
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium
        )
    }
}
