/*
 * Function object whose invoke does nothing, for places that require a () -> Unit callback.
 */
package com.online.teamapp.view

internal object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
