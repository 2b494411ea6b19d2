package com.online.teamapp.view

/**
 * This only closes the menu; yourRank stays as it was.
 */
internal operator fun MlmDismissRankMenu.invoke() {
    openMenu3.value = false
}
