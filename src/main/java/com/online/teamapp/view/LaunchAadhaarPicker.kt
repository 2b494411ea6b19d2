package com.online.teamapp.view

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher

/**
 * Returns a lambda, so the picker opens only when that result is invoked.
 */
private fun LaunchAadhaarPicker(aadhaarLauncher: ManagedActivityResultLauncher<String, Uri?>) = { aadhaarLauncher.launch("image/*") }
