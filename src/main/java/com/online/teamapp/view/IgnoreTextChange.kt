/*
 * Supplies a text-change handler that discards every new value it receives.
 */
package com.online.teamapp.view

object IgnoreTextChange : (String) -> Unit {
    override operator fun invoke(it: String) { // ignore
    }
}
