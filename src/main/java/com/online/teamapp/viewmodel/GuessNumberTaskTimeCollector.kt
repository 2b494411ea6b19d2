/*
 * Stores each emitted GuessNumberTask in the view model's _getGuessNumberTaskTime value; a null
 * emission is stored too, clearing the earlier task.
 */
package com.online.teamapp.viewmodel

import com.online.teamapp.model.alldataclass.GuessNumberTask
import kotlinx.coroutines.flow.FlowCollector

class GuessNumberTaskTimeCollector(private val viewModel: UserEarningViewModel) : FlowCollector<GuessNumberTask?> {
    override suspend fun emit(value: GuessNumberTask?) {
        viewModel._getGuessNumberTaskTime.value = value
    }
}
