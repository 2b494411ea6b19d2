/*
 * Negates the width, e.g. 720 gives -720, an exit offset to the left.
 */
package com.online.teamapp.view

internal object NavigationHostExitOffset63 : (Int) -> Int {
    override fun invoke(fullWidth: Int) = -fullWidth

}
