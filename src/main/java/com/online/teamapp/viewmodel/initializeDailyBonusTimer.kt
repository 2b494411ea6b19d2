/*
 * Launches a viewModelScope coroutine that sets _dailyBonusRemainingTime to the seconds left in a
 * twelve-hour window from startTimestamp, then counts it down once per second to zero.
 */
package com.online.teamapp.viewmodel

import androidx.lifecycle.viewModelScope
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun UserEarningViewModel.initializeDailyBonusTimer(startTimestamp: Long) {
    viewModelScope.launch {
        val elapsed = System.currentTimeMillis() - startTimestamp
        val total = 12 * 60 * 60
        // The total is 43200 seconds, so a start five hours ago (18000 s) leaves 25200; a start
        // more than twelve hours ago clamps to 0.
        val remaining = total - TimeUnit.MILLISECONDS.toSeconds(elapsed).toInt()
        _dailyBonusRemainingTime.value = remaining.coerceAtLeast(0)

        // Count down once per second
        while (_dailyBonusRemainingTime.value > 0) {
            delay(1000L)
            _dailyBonusRemainingTime.value -= 1
        }
    }
}
