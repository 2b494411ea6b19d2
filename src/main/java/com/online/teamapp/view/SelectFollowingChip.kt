/*
 * Selects the following chip and clears the other two flags. Its constructor order differs from
 * the sibling chip handlers, so arguments must match by position.
 */
package com.online.teamapp.view

import androidx.compose.runtime.MutableState

class SelectFollowingChip(
    private val followingChipSelectedDelegate: MutableState<Boolean>,
    private val allPostChipSelectedDelegate: MutableState<Boolean>,
    private val selfPostChipSelectedDelegate: MutableState<Boolean>
) : () -> Unit {
    override operator fun invoke() {
        followingChipSelectedDelegate.value = true
        allPostChipSelectedDelegate.value = false
        selfPostChipSelectedDelegate.value = false
    }
}
