/*
 * Click handler that resets the shared selected level to 0, meaning all levels.
 */
package com.online.teamapp.view

import androidx.compose.runtime.MutableIntState

internal class AllLevelSelect(private val selectedLevel: MutableIntState) : () -> Unit {
    override fun invoke() {
        selectedLevel.intValue = 0
    }
}
