/*
 * Starts entering content one full width left, off the left edge.
 */
package com.online.teamapp.view

internal object NavHostEnterOffset73 : Function1<Int, Int> {
    override fun invoke(fullWidth: Int): Int = -fullWidth
}
