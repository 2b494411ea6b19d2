/*
 * Maps a width to the same positive offset, placing content just past the right edge.
 */
package com.online.teamapp.view

object NavigationHostSlideOffset109 : (Int) -> Int {
    override fun invoke(fullWidth: Int): Int {
        return fullWidth
    }
}
