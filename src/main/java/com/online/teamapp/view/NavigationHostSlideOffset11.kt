/*
 * Returns the full width, so slides start or end past the right edge.
 */
package com.online.teamapp.view

object NavigationHostSlideOffset11 : (Int) -> Int {
    override fun invoke(fullWidth: Int): Int {
        return fullWidth
    }
}
