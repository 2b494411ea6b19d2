/*
 * Stores each emitted QuizTask in the view model's _getQuizTaskTime value; a null emission is
 * stored too, clearing the earlier task.
 */
package com.online.teamapp.viewmodel

import com.online.teamapp.model.alldataclass.QuizTask
import kotlinx.coroutines.flow.FlowCollector

class QuizTaskTimeCollector(private val viewModel: UserEarningViewModel) : FlowCollector<QuizTask?> {
    override suspend fun emit(value: QuizTask?) {
        viewModel._getQuizTaskTime.value = value
    }
}
