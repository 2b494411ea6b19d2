/*
 * Stores each emitted WhackMoleTask in the view model's _getWhackMoleTaskTime value; a null
 * emission is stored too, clearing the earlier task.
 */
package com.online.teamapp.viewmodel

import com.online.teamapp.model.alldataclass.WhackMoleTask
import kotlinx.coroutines.flow.FlowCollector

class WhackMoleTaskTimeCollector(private val viewModel: UserEarningViewModel) : FlowCollector<WhackMoleTask?> {
    override suspend fun emit(value: WhackMoleTask?) {
        viewModel._getWhackMoleTaskTime.value = value
    }
}
