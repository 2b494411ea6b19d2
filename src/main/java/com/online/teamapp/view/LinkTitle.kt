/*
 * Composable lambda object that shows the held link's title as 12 sp medium-weight text, with no
 * explicit colour, unlike ProfileLinkTitle.
 */
package com.online.teamapp.view

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

internal class LinkTitle(
    private val links: ImportantLinks
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Text(
            links.title,
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium
        )
    }
}
