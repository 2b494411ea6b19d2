/*
 * Shared no-op click handler that does nothing when invoked.
 */
package com.online.teamapp.view

internal val EmptyClickAction: () -> Unit = {}
