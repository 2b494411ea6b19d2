/*
 * Renders a row-scoped text label telling the user how many coins they can claim.
 */
package com.online.teamapp.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal class ClaimCoinLabel(private val coin: Int) {
    @Composable
    fun RowScope.Label() {
        Text(text = "Claim $coin Coin")
    }
}
