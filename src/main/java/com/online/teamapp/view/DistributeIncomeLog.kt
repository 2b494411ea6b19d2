/*
 * Logs whether team income was distributed, as a Boolean result callback.
 */
package com.online.teamapp.view

import android.util.Log

val DistributeIncomeLog: (Boolean) -> Unit = { isDistribute ->
    if (isDistribute) {
        Log.d("Income", "Team Income Distribute")
    } else {
        Log.d("Income", "Team Income Not Distribute")
    }
}
