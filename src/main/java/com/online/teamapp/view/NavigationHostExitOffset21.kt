/*
 * Gives the full width as the target offset, so for a width of 1080 the content finishes at 1080.
 */
package com.online.teamapp.view

object NavigationHostExitOffset21: (Int) -> Int
{
	override fun invoke(fullWidth: Int): Int=fullWidth
}
