/*
 * Handles choosing a team entry by storing team.totalTeam as text in yourTotalTeam and then
 * closing the menu by clearing openMenu4.
 */
package com.online.teamapp.view

import androidx.compose.runtime.MutableState

import com.online.teamapp.model.alldataclass.TotalTeam

internal class SelectTotalTeamAction(
    private val yourTotalTeam: MutableState<String>,
    private val team: TotalTeam,
    private val openMenu4: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        yourTotalTeam.value = team.totalTeam.toString()
        openMenu4.value = false
    }
}
