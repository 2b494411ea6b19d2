/*
 * Turns the content width into an end offset one full width right.
 */
package com.online.teamapp.view

internal object NavigationHostExit24Offset : Function1<Int, Int> {
    override fun invoke(fullWidth: Int): Int {
        return fullWidth
    }
}
