/*
 * Sends exiting content one full width right, fully off-screen.
 */
package com.online.teamapp.view

internal object NavHostExitOffset74 : Function1<Int, Int> {
    override fun invoke(fullWidth: Int): Int = fullWidth
}
