/*
 * Selects the all-posts chip by setting its flag true and the other two false. After the call,
 * exactly one of the three flags is true.
 */
package com.online.teamapp.view

import androidx.compose.runtime.MutableState

class SelectAllPostsChip(
    private val allPostChipSelectedDelegate: MutableState<Boolean>,
    private val followingChipSelectedDelegate: MutableState<Boolean>,
    private val selfPostChipSelectedDelegate: MutableState<Boolean>
) : () -> Unit {
    override operator fun invoke() {
        allPostChipSelectedDelegate.value = true
        followingChipSelectedDelegate.value = false
        selfPostChipSelectedDelegate.value = false

    }
}
