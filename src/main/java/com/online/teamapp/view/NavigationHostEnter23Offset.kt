/*
 * Turns the content width into a start offset one full width left.
 */
package com.online.teamapp.view

internal object NavigationHostEnter23Offset : Function1<Int, Int> {
    override fun invoke(fullWidth: Int): Int {
        return -fullWidth
    }
}
