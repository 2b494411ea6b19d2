/*
 * A composable that shows one team entry's totalTeam value as text, for use as a menu item label.
 */
package com.online.teamapp.view

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import com.online.teamapp.model.alldataclass.TotalTeam

internal class TotalTeamText(private val team: TotalTeam) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(text = team.totalTeam.toString())
    }
}
