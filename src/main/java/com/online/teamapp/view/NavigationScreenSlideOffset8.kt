/*
 * Maps a full width to its negation, e.g. 1080 becomes -1080.
 */
package com.online.teamapp.view

internal object NavigationScreenSlideOffset8 : Function1<Int, Int> {
    override fun invoke(fullWidth: Int): Int = -fullWidth
}
