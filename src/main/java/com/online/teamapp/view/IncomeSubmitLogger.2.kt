/*
 * Singleton callback that writes a debug log under the tag Income, choosing the message from the
 * boolean it receives.
 */
package com.online.teamapp.view

import android.util.Log

object IncomeSubmitLogger:(Boolean)->Unit {
    override fun invoke(it: Boolean) {
        if (it) {
            Log.d("Income", "Income Submit")
        } else {
            Log.d("Income", "Income Not Submit")
        }
    }
}
