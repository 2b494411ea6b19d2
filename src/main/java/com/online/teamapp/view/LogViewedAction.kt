/*
 * Singleton callback that logs Viewed or UnViewed under the View debug tag, depending on its flag.
 */
package com.online.teamapp.view

import android.util.Log

object LogViewedAction : (Boolean) -> Unit {
    override fun invoke(viewed: Boolean) {
        if (viewed) {
            Log.d("View", "Viewed")
        } else {
            Log.d("View", "UnViewed")
        }
    }
}
