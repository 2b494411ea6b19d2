/*
 * Stores each emitted GiftTask in the view model's _getUserGiftTaskTime value; a null emission is
 * stored too, clearing the earlier task.
 */
package com.online.teamapp.viewmodel

import com.online.teamapp.model.alldataclass.GiftTask
import kotlinx.coroutines.flow.FlowCollector

class GiftTaskTimeCollector(private val viewModel: UserEarningViewModel) : FlowCollector<GiftTask?> {
    override suspend fun emit(value: GiftTask?) {
        viewModel._getUserGiftTaskTime.value = value
    }
}
