/*
 * Singleton callback that writes a debug log under the tag Income, choosing the message from the
 * boolean it receives.
 */
package com.online.teamapp.view

import android.util.Log

object IncomeDistributeLogger:(Boolean)->Unit {
    override fun invoke(it: Boolean) {
        if (it) {
            Log.d("Income", "Team Income Distribute")
        } else {
            Log.d("Income", "Team Income Not Distribute")
        }
    }
}
