/*
 * Exiting content ends a full width to the left, just off-screen.
 */
package com.online.teamapp.view

internal object NavHostExitOffset77 : Function1<Int, Int> {
    override fun invoke(fullWidth: Int): Int = -fullWidth
}
