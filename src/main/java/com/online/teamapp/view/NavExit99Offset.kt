/*
 * Returns the full width unchanged, since unary plus has no effect, for example 1080 stays 1080,
 * placing the target one width right.
 */
package com.online.teamapp.view

internal object NavExit99Offset : Function1<Int, Int> {
    override fun invoke(fullWidth: Int): Int {
        return +fullWidth
    }
}
