/*
 * Returns the negated width, so with a width of 1080 content starts at x -1080, off the left side.
 */
package com.online.teamapp.view

val SlideInEnterCOffset: (Int) -> Int = { width -> -width }
