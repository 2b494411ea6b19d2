/*
 * Returns the full width, so with a width of 1080 content starts at x 1080.
 */
package com.online.teamapp.view

val SlideInEnterDOffset: (Int) -> Int = { width -> width }
