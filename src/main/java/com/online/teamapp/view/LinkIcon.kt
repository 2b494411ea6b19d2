/*
 * Composable lambda object that draws the held link's icon at a fixed 20 dp size, so it can fill
 * any composable slot.
 */
package com.online.teamapp.view

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class LinkIcon(
    private val links: ImportantLinks
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Icon(
            links.icon, "", Modifier.size(20.dp)
        )
    }
}
