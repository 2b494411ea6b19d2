/*
 * Returns the width unchanged, so exiting content ends one width to the right.
 */
package com.online.teamapp.view

internal object ExitSlideFade500IdentityOffset : (Int) -> Int {
    override fun invoke(fullWidth: Int): Int {
        return fullWidth
    }
}
