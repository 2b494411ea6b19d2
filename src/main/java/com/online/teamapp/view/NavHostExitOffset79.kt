/*
 * Exiting content ends a full width to the right, just off-screen.
 */
package com.online.teamapp.view

internal object NavHostExitOffset79 : Function1<Int, Int> {
    override fun invoke(fullWidth: Int): Int = fullWidth
}
