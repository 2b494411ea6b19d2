/*
 * An action that does nothing and returns Unit on every call.
 */
package com.online.teamapp.view

private object ChatsDetailsNoOpAction : () -> Unit {
    override fun invoke() = Unit
}
