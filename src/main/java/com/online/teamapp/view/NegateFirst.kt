package com.online.teamapp.view

/**
 * Int.MIN_VALUE overflows and comes back unchanged; every other value flips sign.
 */
internal data object NegateFirst : (Int) -> Int {
    override fun invoke(p1: Int): Int {
        return -p1
    }
}
