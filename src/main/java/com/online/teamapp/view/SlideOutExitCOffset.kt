/*
 * Returns the full width, so with a width of 1080 content ends at x 1080.
 */
package com.online.teamapp.view

val SlideOutExitCOffset: (Int) -> Int = { width -> width }
