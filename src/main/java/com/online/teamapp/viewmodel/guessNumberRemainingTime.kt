/*
 * Launches a viewModelScope coroutine that sets _guessNumberRemainingTime to the seconds left in a
 * three-hour window from startTimestamp, then lowers it by one each second until zero.
 */
package com.online.teamapp.viewmodel

import androidx.lifecycle.viewModelScope
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun UserEarningViewModel.guessNumberRemainingTime(startTimestamp: Long) {
    viewModelScope.launch {
        val elapsed = System.currentTimeMillis() - startTimestamp
        val total = 3 * 60 * 60
        // Elapsed time is truncated to whole seconds; a start 3600000 ms ago gives 10800 - 3600 =
        // 7200, and any start more than three hours ago clamps to 0, so the loop never runs.
        val remaining =
            total - TimeUnit.MILLISECONDS.toSeconds(elapsed).toInt()
        _guessNumberRemainingTime.value = remaining.coerceAtLeast(0)

        // Count down once per second
        while (_guessNumberRemainingTime.value > 0) {
            delay(1000L)
            _guessNumberRemainingTime.value -= 1
        }
    }
}
