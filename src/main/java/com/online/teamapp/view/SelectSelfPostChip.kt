/*
 * Selects the self-post chip. The first constructor argument is the flag set true, and the other
 * two are cleared.
 */
package com.online.teamapp.view

import androidx.compose.runtime.MutableState

class SelectSelfPostChip(
    private val selfPostChipSelectedDelegate: MutableState<Boolean>,
    private val followingChipSelectedDelegate: MutableState<Boolean>,
    private val allPostChipSelectedDelegate: MutableState<Boolean>
) : () -> Unit {
    override operator fun invoke() {
        selfPostChipSelectedDelegate.value = true
        followingChipSelectedDelegate.value = false
        allPostChipSelectedDelegate.value = false
    }
}
