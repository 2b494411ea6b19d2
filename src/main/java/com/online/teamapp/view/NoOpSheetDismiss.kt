/*
 * Singleton callback that does nothing when invoked, usable as a dismiss handler.
 */
package com.online.teamapp.view

internal object NoOpSheetDismiss : () -> Unit {
    override fun invoke() {
    }
}
