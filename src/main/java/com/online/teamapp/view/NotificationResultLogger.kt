/*
 * A Boolean callback that writes to logcat, under the tag "result", whether a notification send
 * succeeded or not.
 */
package com.online.teamapp.view

import android.util.Log

internal object NotificationResultLogger : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        if(result) Log.d("result","Notification Send")
        else Log.d("result","Notification Not Send")

    }
}
