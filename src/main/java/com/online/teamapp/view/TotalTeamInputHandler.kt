/*
 * Takes typed text into yourTotalTeam, up to 30 characters.
 */
package com.online.teamapp.view

import androidx.compose.runtime.MutableState

internal class TotalTeamInputHandler(
    private val yourTotalTeam: MutableState<String>
) : (String) -> Unit {

    override fun invoke(value: String) {
        // A 31-character value is dropped, and the field keeps its previous text.
        if (value.length <= 30) {
            yourTotalTeam.value = value
        }
    }
}
