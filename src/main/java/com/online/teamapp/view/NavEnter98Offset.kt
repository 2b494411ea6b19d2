/*
 * Maps a full width to its negation, for example 1080 to -1080, which is one width to the left.
 */
package com.online.teamapp.view

internal object NavEnter98Offset : Function1<Int, Int> {
    override fun invoke(fullWidth: Int): Int {
        return fullWidth * -1
    }
}
