/*
 * Sends exiting content one full width left, fully off-screen.
 */
package com.online.teamapp.view

internal object NavHostExitOffset72 : Function1<Int, Int> {
    override fun invoke(fullWidth: Int): Int = -fullWidth
}
