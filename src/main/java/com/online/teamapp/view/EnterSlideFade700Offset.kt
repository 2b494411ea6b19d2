/*
 * Negates the width: an 800-pixel screen gives a start offset of -800.
 */
package com.online.teamapp.view

internal object EnterSlideFade700Offset : (Int) -> Int {
    override fun invoke(fullWidth: Int): Int {
        return -fullWidth
    }
}
