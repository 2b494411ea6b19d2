/*
 * Called with no arguments, it flips buttonDisable, then hands the fourth answer, correctAnswer
 * and an AnswerFourFeedback to checkAnswer.
 */
package com.online.teamapp.view

import androidx.compose.runtime.MutableState
import com.online.teamapp.model.alldataclass.QuizTaskData

class AnswerFourCheck(val data: QuizTaskData?, val correctAnswer:String, val buttonDisable:MutableState<Boolean>, val feedback:MutableState<String>):() -> Unit {
    override operator fun invoke() {
        // Flips rather than sets, so two calls restore the flag.
        buttonDisable.value = !buttonDisable.value
        checkAnswer(data?.answerFour,correctAnswer, AnswerFourFeedback(feedback))
    }
}
