/*
 * Flips addPostOpen on each call. It serves as the click handler for the whole composer row.
 */
package com.online.teamapp.view

import androidx.compose.runtime.MutableState

class ToggleAddPostOpen(private val addPostOpen: MutableState<Boolean>): () -> Unit {
    override operator fun invoke() {
        addPostOpen.value = !addPostOpen.value
    }
}
