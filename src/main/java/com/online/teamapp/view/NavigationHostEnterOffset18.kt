/*
 * Negates the width, so for a width of 1080 the entering content starts at -1080, past the left
 * edge.
 */
package com.online.teamapp.view

object NavigationHostEnterOffset18: (Int) -> Int
{
	override fun invoke(fullWidth: Int): Int=-fullWidth
}
