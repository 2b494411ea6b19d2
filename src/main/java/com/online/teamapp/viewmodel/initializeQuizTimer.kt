/*
 * Launches a viewModelScope coroutine that sets _quizRemainingTime to the seconds left in a
 * six-hour window from startTimestamp, then counts it down once per second to zero.
 */
package com.online.teamapp.viewmodel

import androidx.lifecycle.viewModelScope
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun UserEarningViewModel.initializeQuizTimer(startTimestamp: Long) {
    viewModelScope.launch {
        val elapsed = System.currentTimeMillis() - startTimestamp
        val total = 6 * 60 * 60
        // The total is 21600 seconds, so a start two hours ago (7200 s) leaves 14400; a start more
        // than six hours ago clamps to 0.
        val remaining = total - TimeUnit.MILLISECONDS.toSeconds(elapsed).toInt()
        _quizRemainingTime.value = remaining.coerceAtLeast(0)

        // Count down once per second
        while (_quizRemainingTime.value > 0) {
            delay(1000L)
            _quizRemainingTime.value -= 1
        }
    }
}
