/*
 * A do-nothing callback singleton, used as the search icon's click handler.
 */
package com.online.teamapp.view

internal object NoOpAction : () -> Unit {
    override fun invoke() {

    }
}
