package com.online.teamapp.view

internal operator fun MlmSelectRankItem.invoke() {
    // The text stored here matches the displayed label, and the menu closes after.
    yourRank.value = rank.companyRank.toString()
    openMenu3.value = false
}
