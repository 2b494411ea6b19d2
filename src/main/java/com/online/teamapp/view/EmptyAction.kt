/*
 * A no-argument callback whose invoke does nothing when it is called.
 */
package com.online.teamapp.view

private object EmptyAction : () -> Unit {
    override fun invoke() {

    }
}
