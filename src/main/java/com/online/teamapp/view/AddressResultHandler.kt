/*
 * Shows a short toast with the result of an address update and returns the form to its idle state.
 */
package com.online.teamapp.view

import android.content.Context
import android.widget.Toast

import androidx.compose.runtime.MutableState

class AddressResultHandler(
    private val context: Context,
    private val buttonEnabled: MutableState<Boolean>,
    private val isLoading: MutableState<Boolean>
) : (Boolean) -> Unit {
    /**
     * Both branches re-enable the button and clear the loading flag, so the form is usable again
     * after success or failure.
     */
    override fun invoke(data: Boolean) {
        if (data) {
            Toast.makeText(context, "Address Updated Successfully", Toast.LENGTH_SHORT).show()
            buttonEnabled.value = true
            isLoading.value = false
        } else {
            Toast.makeText(context, "Something Went Wrong", Toast.LENGTH_SHORT).show()
            buttonEnabled.value = true
            isLoading.value = false
        }
    }
}
