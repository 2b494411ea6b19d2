/*
 * Stores each emitted SocialMediaTask in the view model's _getUserSocialMediaTaskTime value; a
 * null emission is stored too, clearing the earlier task.
 */
package com.online.teamapp.viewmodel

import com.online.teamapp.model.alldataclass.SocialMediaTask
import kotlinx.coroutines.flow.FlowCollector

class SocialMediaTaskTimeCollector(private val viewModel: UserEarningViewModel) : FlowCollector<SocialMediaTask?> {
    override suspend fun emit(value: SocialMediaTask?) {
        viewModel._getUserSocialMediaTaskTime.value = value
    }
}
