/*
 * Negates an offset, turning a 1080 width into -1080 for leftward slides.
 */
package com.online.teamapp.view

class NegativeOffset : (Int) -> Int {
    override operator fun invoke(offset: Int): Int = -offset
}
