/*
 * Negates the width, so content exits toward x = -fullWidth, past the left edge.
 */
package com.online.teamapp.view

internal object ExitSlideFade500NegateAltOffset : (Int) -> Int {
    override fun invoke(fullWidth: Int): Int {
        return -fullWidth
    }
}
