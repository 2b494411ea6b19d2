/*
 * Logs under tag "Income" whether a submission succeeded, given its boolean result.
 */
package com.online.teamapp.view

import android.util.Log

internal val IncomeSubmitLogger: (Boolean) -> Unit = { isSubmitted ->
    if (isSubmitted) Log.d("Income", "Income Submit") else Log.d("Income", "Income Not Submit")
}
