package com.online.teamapp.view

import androidx.navigation.NavOptionsBuilder

/**
 * Holds no state, so one shared instance can be passed to any navigate call.
 */
internal object LoginNavOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(p1: NavOptionsBuilder) {
        // Clears the whole back stack before showing the login screen
        p1.popUpTo(0, PopUpToInclusive)
    }
}
