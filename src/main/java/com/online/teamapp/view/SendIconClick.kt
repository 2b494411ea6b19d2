/*
 * Flips addPostOpen on each call, so two calls restore the original value.
 */
package com.online.teamapp.view

import androidx.compose.runtime.MutableState

class SendIconClick(private val addPostOpen: MutableState<Boolean>): () -> Unit {
    override operator fun invoke() {
        addPostOpen.value = !addPostOpen.value
    }
}
