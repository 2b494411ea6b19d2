package com.online.teamapp.view

/**
 * This closes the rank menu without changing yourRank.
 */
internal operator fun MlmDismissRankMenuItem.invoke() {
    openMenu3.value = false
}
