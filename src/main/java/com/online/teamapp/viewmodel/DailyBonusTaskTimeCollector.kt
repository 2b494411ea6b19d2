/*
 * Stores each emitted DailyBonusTask in the view model's _getUserDailyBonusTaskTime value; a null
 * emission is stored too, clearing the earlier task.
 */
package com.online.teamapp.viewmodel

import com.online.teamapp.model.alldataclass.DailyBonusTask
import kotlinx.coroutines.flow.FlowCollector

class DailyBonusTaskTimeCollector(private val viewModel: UserEarningViewModel) : FlowCollector<DailyBonusTask?> {
    override suspend fun emit(value: DailyBonusTask?) {
        viewModel._getUserDailyBonusTaskTime.value = value
    }
}
