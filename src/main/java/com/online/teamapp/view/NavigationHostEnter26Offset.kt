/*
 * Turns the content width into a start offset one full width right.
 */
package com.online.teamapp.view

internal object NavigationHostEnter26Offset : Function1<Int, Int> {
    override fun invoke(fullWidth: Int): Int {
        return fullWidth
    }
}
