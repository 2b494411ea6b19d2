/*
 * A shared singleton callback that does nothing, for places where a handler is required.
 */
package com.online.teamapp.view

object EmptyAction : () -> Unit {
    override fun invoke() {}
}
