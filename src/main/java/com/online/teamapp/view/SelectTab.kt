/*
 * Tab click callback that writes its fixed index into the shared selected-tab state.
 */
package com.online.teamapp.view

import androidx.compose.runtime.MutableIntState

class SelectTab(
    private val index: Int,
    private val selectedTabIndex: MutableIntState
) : () -> Unit {

    override fun invoke() {
       selectedTabIndex.intValue = index
    }
}
