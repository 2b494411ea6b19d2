/*
 * A function object that maps a full width to its negation, for example 1080 gives -1080.
 */
package com.online.teamapp.view

object NavigationHostSlideOffset108 : (Int) -> Int {
    override fun invoke(fullWidth: Int): Int {
        return -fullWidth
    }
}
