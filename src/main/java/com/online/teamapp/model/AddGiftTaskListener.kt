/*
 * Ignores its Void? argument and always passes true to result.
 */
package com.online.teamapp.model

internal class AddGiftTaskListener(
    private val result: (Boolean) -> Unit
) : (Void?) -> Unit {
    override fun invoke(unused: Void?) {
        result(true)
    }
}
