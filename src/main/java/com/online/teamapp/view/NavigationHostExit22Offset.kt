/*
 * Turns the content width into an end offset one full width left.
 */
package com.online.teamapp.view

internal object NavigationHostExit22Offset : Function1<Int, Int> {
    override fun invoke(fullWidth: Int): Int {
        return -fullWidth
    }
}
