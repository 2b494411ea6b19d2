/*
 * Negates the width, e.g. 1080 gives -1080, a start offset to the left.
 */
package com.online.teamapp.view

internal object NavigationHostEnterOffset58 : (Int) -> Int {
    override fun invoke(fullWidth: Int) = -fullWidth

}
