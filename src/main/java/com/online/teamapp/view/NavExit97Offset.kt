/*
 * Turns a full width into its negation, for example 1080 into -1080, so the exit target lies one
 * width to the left.
 */
package com.online.teamapp.view

internal object NavExit97Offset : Function1<Int, Int> {
    override fun invoke(fullWidth: Int): Int {
        return fullWidth * -1
    }
}
