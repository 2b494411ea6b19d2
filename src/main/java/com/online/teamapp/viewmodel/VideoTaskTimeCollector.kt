/*
 * Stores each emitted VideoTask in the view model's _getUserVideoLinkTime value; a null emission
 * is stored too, clearing the earlier task.
 */
package com.online.teamapp.viewmodel

import com.online.teamapp.model.alldataclass.VideoTask
import kotlinx.coroutines.flow.FlowCollector

class VideoTaskTimeCollector(private val viewModel: UserEarningViewModel) : FlowCollector<VideoTask?> {
    override suspend fun emit(value: VideoTask?) {
        viewModel._getUserVideoLinkTime.value = value
    }
}
