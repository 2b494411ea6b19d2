/*
 * Negates the width, so a 720-pixel screen gives a target of -720.
 */
package com.online.teamapp.view

internal object ExitSlideFade500NegateOffset : (Int) -> Int {
    override fun invoke(fullWidth: Int): Int {
        return -fullWidth
    }
}
