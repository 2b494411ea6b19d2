/*
 * String callback whose invoke does nothing with its argument or any state.
 */
package com.online.teamapp.view

internal object IgnoredStringHandler2 : Function1<String, Unit> {
        override fun invoke(value: String) {

        }
}
