/*
 * Gives the slide offset as the full width, so 1080 stays 1080, one screen to the right.
 */
package com.online.teamapp.view

object NavigationHostExit39Offset : Function1<Int, Int> {
    override fun invoke(fullWidth: Int): Int = fullWidth
}
