/*
 * Stores each emitted SlidingBlockTask in the view model's _getSlidingBlockTaskTime value; a null
 * emission is stored too, clearing the earlier task.
 */
package com.online.teamapp.viewmodel

import com.online.teamapp.model.alldataclass.SlidingBlockTask
import kotlinx.coroutines.flow.FlowCollector

class SlidingBlockTaskTimeCollector(private val viewModel: UserEarningViewModel) : FlowCollector<SlidingBlockTask?> {
    override suspend fun emit(value: SlidingBlockTask?) {
        viewModel._getSlidingBlockTaskTime.value = value
    }
}
