/*
 * Drops the pending PDF bytes and closes the bottom menu in a single call.
 */
package com.online.teamapp.view

import androidx.compose.runtime.MutableState

internal class ClearPdfAction(
    private val pdfBytes: MutableState<ByteArray?>,
    private val bottomMenuExpanded: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        pdfBytes.value = null
        bottomMenuExpanded.value = false
    }
}
