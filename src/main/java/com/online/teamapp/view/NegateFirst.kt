/*
 * Returns the negated integer, so 40 becomes -40 and -40 becomes 40.
 */
package com.online.teamapp.view

internal data object NegateFirst : (Int) -> Int {
    override fun invoke(value: Int): Int {
        return -value
    }
}
