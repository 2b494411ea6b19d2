/*
 * Commits a chosen CompanyRank: writes its companyRank as text into yourRank, then closes the menu
 * by clearing openMenu3.
 */
package com.online.teamapp.view

import androidx.compose.runtime.MutableState
import com.online.teamapp.model.alldataclass.CompanyRank

internal class MlmSelectRankItem(val yourRank: MutableState<String>, val rank: CompanyRank, val openMenu3: MutableState<Boolean>)

internal operator fun MlmSelectRankItem.invoke() {
    yourRank.value = rank.companyRank.toString()
    openMenu3.value = false
}
