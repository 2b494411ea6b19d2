/*
 * Negates the width, so for a width of 1080 the leaving content ends at -1080, one width to the
 * left.
 */
package com.online.teamapp.view

object NavigationHostExitOffset17: (Int) -> Int
{
	override fun invoke(fullWidth: Int): Int=-fullWidth
}
