/*
 * Flips an integer's sign, so 120 becomes -120 and 0 stays 0.
 */
package com.online.teamapp.view

internal object NegateOffset : (Int) -> Int {
    override fun invoke(offset: Int): Int = -offset
}
