/*
 * Writes a debug log under the "Income" tag saying whether team income was distributed.
 */
package com.online.teamapp.view

import android.util.Log

internal object LogIncomeDistributionAction: (Boolean) -> Unit {
    override fun invoke(isIncomeDistributed: Boolean) {
        if (isIncomeDistributed) Log.d("Income", "Team Income Distribute")
        else Log.d("Income", "Team Income Not Distribute")
    }
}
