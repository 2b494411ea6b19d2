/*
 * Singleton callback whose invoke does nothing; calling it has no effect.
 */
package com.online.teamapp.view

internal object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
