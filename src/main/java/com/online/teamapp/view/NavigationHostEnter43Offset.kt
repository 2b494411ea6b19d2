/*
 * Gives the slide offset as the negated full width, so 1080 becomes -1080, one screen to the left.
 */
package com.online.teamapp.view

object NavigationHostEnter43Offset : Function1<Int, Int> {
    override fun invoke(fullWidth: Int): Int = -fullWidth
}
