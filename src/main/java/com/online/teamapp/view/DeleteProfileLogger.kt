/*
 * Logs under the "profile" tag whether the Boolean chose profile deletion.
 */
package com.online.teamapp.view

import android.util.Log

val DeleteProfileLogger: (Boolean) -> Unit = {
    if (it) Log.d("profile", "delete profile")
    else Log.d("profile", "not delete profile")
}
