/*
 * Stores each emitted TicTacToeTask in the view model's _getTicTacToeTaskTime value; a null
 * emission is stored too, clearing the earlier task.
 */
package com.online.teamapp.viewmodel

import com.online.teamapp.model.alldataclass.TicTacToeTask
import kotlinx.coroutines.flow.FlowCollector

class TicTacToeTaskTimeCollector(private val viewModel: UserEarningViewModel) : FlowCollector<TicTacToeTask?> {
    override suspend fun emit(value: TicTacToeTask?) {
        viewModel._getTicTacToeTaskTime.value = value
    }
}
