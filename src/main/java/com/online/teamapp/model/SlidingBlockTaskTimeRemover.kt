package com.online.teamapp.model

import com.google.firebase.firestore.ListenerRegistration

/**
 * Stops the Firestore listener held by this registration when invoked.
 */
internal class SlidingBlockTaskTimeRemover(
    private val listenerRegistration: ListenerRegistration
) : () -> Unit {
    override fun invoke() {
        listenerRegistration.remove()
    }
}
