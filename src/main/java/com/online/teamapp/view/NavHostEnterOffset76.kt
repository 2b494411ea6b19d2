/*
 * Starts entering content one full width right, off the right edge.
 */
package com.online.teamapp.view

internal object NavHostEnterOffset76 : Function1<Int, Int> {
    override fun invoke(fullWidth: Int): Int = fullWidth
}
