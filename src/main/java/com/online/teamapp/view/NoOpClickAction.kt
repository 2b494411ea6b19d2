/*
 * A singleton callback whose invoke does nothing when called.
 */
package com.online.teamapp.view

internal object NoOpClickAction: () -> Unit {
    override fun invoke() { }
}
