/*
 * Takes a Boolean outcome and writes a debug log under the tag "result" saying whether a
 * notification was sent.
 */
package com.online.teamapp.view

import android.util.Log

object NotificationSentLogger : (Boolean) -> Unit {
    override fun invoke(`value`: Boolean) {
        if (`value`) {
            Log.d("result", "Notification Send")
        } else {
            Log.d("result", "Notification Not Send")
        }
    }
}
