/*
 * Does the same negation as NegateFirst: 7 gives -7, and 0 stays 0.
 */
package com.online.teamapp.view

internal data object NegateSecond: (Int) -> Int {
    override fun invoke(value: Int): Int {
        return -value
    }
}
