/*
 * Returns a callback that clears the selected image by setting the state to null.
 */
package com.online.teamapp.view

import android.net.Uri
import androidx.compose.runtime.MutableState

private fun ClearAadhaarImageUri(selectedAadhaarImageUri: MutableState<Uri?>) = { selectedAadhaarImageUri.value = null }
