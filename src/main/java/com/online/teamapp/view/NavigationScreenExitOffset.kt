package com.online.teamapp.view

/**
 * Ends fully off-screen: a 1080 px wide screen stops at x = 1080.
 */
object NavigationScreenExitOffset: (Int) -> Int {
    // The fullWidth param is the screen width in pixels
    override fun invoke(fullWidth: Int): Int {
        return fullWidth  // Swipe towards right
    }
}
