/*
 * Callback that stores each string it receives as the new feedback value.
 */
package com.online.teamapp.view

import androidx.compose.runtime.MutableState

class AnswerFourFeedback(val feedback:MutableState<String>):(String) -> Unit{
    override operator fun invoke(it: String) {
        feedback.value = it
    }
}
