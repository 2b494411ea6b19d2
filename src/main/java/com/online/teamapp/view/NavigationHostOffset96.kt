/*
 * Returns the full width unchanged, so 1080 maps to 1080.
 */
package com.online.teamapp.view

object NavigationHostOffset96 :Function1<Int, Int>{
    override fun invoke(fullWidth: Int): Int {
        return fullWidth
    }
}
