/*
 * Accepts any string and discards it; calling it has no effect.
 */
package com.online.teamapp.view

internal object IgnoredStringHandler : Function1<String, Unit> {
        override fun invoke(value: String) {

        }
}
