/*
 * Returns the width unchanged, e.g. 1080 gives 1080, an exit offset to the right.
 */
package com.online.teamapp.view

internal object NavigationHostExitOffset59 : (Int) -> Int {
    override fun invoke(fullWidth: Int) = fullWidth

}
