/*
 * Click handler that writes its own level number into the shared selected level.
 */
package com.online.teamapp.view

import androidx.compose.runtime.MutableIntState

internal class LevelSelect(private val level: Int, private val selectedLevel: MutableIntState) : () -> Unit {
    override fun invoke() {
        selectedLevel.intValue = level
    }
}
