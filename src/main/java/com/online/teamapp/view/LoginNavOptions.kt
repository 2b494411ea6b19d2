package com.online.teamapp.view

import androidx.navigation.NavOptionsBuilder

/**
 * Holds no state, so one shared instance can be passed to any navigate call.
 */
internal object LoginNavOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(navOptions: NavOptionsBuilder) {
        // Clears the whole back stack before showing the login screen
        navOptions.popUpTo(0, PopUpToInclusive)
    }
}
