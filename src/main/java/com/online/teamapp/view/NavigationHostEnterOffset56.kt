/*
 * Returns the width unchanged, e.g. 1080 gives 1080, a start offset to the right.
 */
package com.online.teamapp.view

internal object NavigationHostEnterOffset56 : (Int) -> Int {
    override fun invoke(fullWidth: Int) = fullWidth

}
