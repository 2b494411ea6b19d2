/*
 * Returns the width unchanged, so entering content starts one full width to the right.
 */
package com.online.teamapp.view

internal object EnterSlideFade500IdentityOffset : (Int) -> Int {
    override fun invoke(fullWidth: Int): Int {
        return fullWidth
    }
}
