package com.online.teamapp.view

/**
 * This is the same flag that the rank menu arrow reads.
 */
internal operator fun MlmToggleRankMenu.invoke() {
    openMenu3.value = !openMenu3.value
}
