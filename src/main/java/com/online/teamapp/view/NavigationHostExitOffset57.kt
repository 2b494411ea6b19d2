/*
 * Negates the width, e.g. 1080 gives -1080, an exit offset to the left.
 */
package com.online.teamapp.view

internal object NavigationHostExitOffset57 : (Int) -> Int {
    override fun invoke(fullWidth: Int) = -fullWidth

}
