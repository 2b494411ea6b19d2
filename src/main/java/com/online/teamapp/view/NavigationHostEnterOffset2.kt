/*
 * Passes the width through, so for a width of 1080 the entering content begins at 1080, off the
 * right edge.
 */
package com.online.teamapp.view

object NavigationHostEnterOffset2: (Int) -> Int
{
	override fun invoke(fullWidth: Int): Int=fullWidth
}
