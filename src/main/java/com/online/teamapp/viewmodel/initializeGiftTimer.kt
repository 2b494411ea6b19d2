/*
 * Launches a viewModelScope coroutine that sets _giftRemainingTime to the seconds left in a
 * seven-day window from startTimestamp, then counts it down once per second to zero.
 */
package com.online.teamapp.viewmodel

import androidx.lifecycle.viewModelScope
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun UserEarningViewModel.initializeGiftTimer(startTimestamp: Long) {
    viewModelScope.launch {
        val elapsed = System.currentTimeMillis() - startTimestamp
        val total = 7 * 24 * 60 * 60
        // The total is 604800 seconds, so a start one day ago (86400 s) leaves 518400; a start
        // more than seven days ago clamps to 0.
        val remaining = total - TimeUnit.MILLISECONDS.toSeconds(elapsed).toInt()
        _giftRemainingTime.value = remaining.coerceAtLeast(0)

        // Count down once per second
        while (_giftRemainingTime.value > 0) {
            delay(1000L)
            _giftRemainingTime.value -= 1
        }
    }
}
