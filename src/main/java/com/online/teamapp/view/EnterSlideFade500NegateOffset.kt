/*
 * Negates the width, so entering content starts one full width to the left.
 */
package com.online.teamapp.view

internal object EnterSlideFade500NegateOffset : (Int) -> Int {
    override fun invoke(fullWidth: Int): Int {
        return -fullWidth
    }
}
