/*
 * Selects a tab by writing its fixed index into the shared tabIndex state each time it is invoked.
 */
package com.online.teamapp.view

import androidx.compose.runtime.MutableIntState

private class TabSelectAction(
    private val tabIndex: MutableIntState,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        tabIndex.intValue = index
    }
}
