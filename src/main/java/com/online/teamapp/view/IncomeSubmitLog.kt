/*
 * Logs whether an income record was submitted, as a Boolean result callback.
 */
package com.online.teamapp.view

import android.util.Log

val IncomeSubmitLog: (Boolean) -> Unit = { isSubmit ->
    if (isSubmit) {
        Log.d("Income", "Income Submit")
    } else {
        Log.d("Income", "Income Not Submit")
    }
}
