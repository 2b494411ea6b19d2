/*
 * Sets the selected PAN image to null, so KycSubmitAction asks for one again.
 */
package com.online.teamapp.view

import android.net.Uri

import androidx.compose.runtime.MutableState

internal class ClearPanImageAction(
    private val selectedPanImageUri: MutableState<Uri?>,
) : () -> Unit {
    override fun invoke() {
        selectedPanImageUri.value = null
    }
}
