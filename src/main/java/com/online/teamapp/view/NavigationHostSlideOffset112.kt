/*
 * Returns the negated width, so slides start or end past the left edge.
 */
package com.online.teamapp.view

object NavigationHostSlideOffset112 : (Int) -> Int {
    override fun invoke(fullWidth: Int): Int {
        return -fullWidth
    }
}
