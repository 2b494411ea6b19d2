/*
 * Returns the negated width, so with a width of 1080 content ends at x -1080, off the left side.
 */
package com.online.teamapp.view

val SlideOutExitBOffset: (Int) -> Int = { width -> -width }
