/*
 * Maps a width to itself, giving a full-width rightward offset for slide animations.
 */
package com.online.teamapp.view

internal object IdentityOffset : (Int) -> Int {
    override
    fun invoke(fullWidth: Int): Int {
        return fullWidth
    }
}
