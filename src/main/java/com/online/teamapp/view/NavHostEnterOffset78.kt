/*
 * Entering content begins a full width to the left, just off-screen.
 */
package com.online.teamapp.view

internal object NavHostEnterOffset78 : Function1<Int, Int> {
    override fun invoke(fullWidth: Int): Int = -fullWidth
}
